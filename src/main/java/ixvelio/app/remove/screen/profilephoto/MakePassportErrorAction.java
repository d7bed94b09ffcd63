/*
 * Singleton action with no state; equality is by type alone, so the fixed hashCode stays
 * consistent with it, and toString returns the class name.
 */
package ixvelio.app.remove.screen.profilephoto;

public final class MakePassportErrorAction extends android.support.v4.media.session.b_2 {
    public static final MakePassportErrorAction INSTANCE = new MakePassportErrorAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MakePassportErrorAction);
    }

    @Override
    public final int hashCode() {
        return 920044309;
    }

    @Override
    public final String toString() {
        return "MakePassportErrorAction";
    }
}
