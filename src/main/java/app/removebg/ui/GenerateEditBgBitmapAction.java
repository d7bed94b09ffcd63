/*
 * Singleton action value whose text form is GenerateEditBgBitmap. Any two instances of the class
 * are equal, and all of them share one fixed hash code, as equals and hashCode require.
 */
package app.removebg.ui;

import buttons.ButtonHelpers;

public final class GenerateEditBgBitmapAction extends ButtonHelpers {
    public static final GenerateEditBgBitmapAction INSTANCE = new GenerateEditBgBitmapAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GenerateEditBgBitmapAction);
    }

    @Override
    public final String toString() {
        return "GenerateEditBgBitmap";
    }

    @Override
    public final int hashCode() {
        return 1285763232;
    }
}
