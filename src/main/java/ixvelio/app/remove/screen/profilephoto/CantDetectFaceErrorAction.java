/*
 * Stateless singleton action: every instance equals every other, the hash is a fixed constant to
 * match, and toString gives the class name.
 */
package ixvelio.app.remove.screen.profilephoto;

public final class CantDetectFaceErrorAction extends android.support.v4.media.session.b_2 {
    public static final CantDetectFaceErrorAction INSTANCE = new CantDetectFaceErrorAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CantDetectFaceErrorAction);
    }

    @Override
    public final int hashCode() {
        return 1315640721;
    }

    @Override
    public final String toString() {
        return "CantDetectFaceErrorAction";
    }
}
