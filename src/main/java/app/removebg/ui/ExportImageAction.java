/*
 * Singleton action value whose text form is ExportImage. Any two instances of the class are equal,
 * and all of them share one fixed hash code.
 */
package app.removebg.ui;

import buttons.ButtonHelpers;

public final class ExportImageAction extends ButtonHelpers {
    public static final ExportImageAction INSTANCE = new ExportImageAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ExportImageAction);
    }

    @Override
    public final String toString() {
        return "ExportImage";
    }

    @Override
    public final int hashCode() {
        return 1541394138;
    }
}
