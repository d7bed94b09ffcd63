/*
 * ContextMenuState for an open menu, carrying a packed offset. The constructor throws
 * IllegalStateException when com.bumptech.glide.d_2.y rejects the offset. Equality compares
 * offsets with o1.c_2.b, while hashCode uses the raw long.
 */
package ui.contextmenu;

public final class ContextMenuOpen extends ContextMenuState {
    public final long offset;

    public ContextMenuOpen(long offset) {
        this.offset = offset;
        // The field is assigned before the check, but the throw means no object is returned for a
        // rejected offset.
        if (!com.bumptech.glide.d_2.y(offset)) {
            throw new IllegalStateException("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContextMenuOpen)) {
            return false;
        }
        return o1.c_2.b(this.offset, ((ContextMenuOpen) obj).offset);
    }

    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    public final String toString() {
        return "Open(offset=" + o1.c_2.j(this.offset) + ")";
    }
}
