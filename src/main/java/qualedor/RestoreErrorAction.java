/*
 * Stateless RestoreAction value with a shared INSTANCE; all instances are equal to each other,
 * share one fixed hash code and print as the class name.
 */
package qualedor;

public final class RestoreErrorAction extends RestoreAction {
    public static final RestoreErrorAction INSTANCE = new RestoreErrorAction();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreErrorAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1803358667;
    }

    public final String toString() {
        return "RestoreErrorAction";
    }
}
