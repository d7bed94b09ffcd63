/*
 * Holds the shared default FontItem, built once at class load: the inter_medium font, label
 * Default, size 16.
 */
package ixvelio.app.remove.screen.editor.addtext;

import ixvelio.app.remove.R;

public abstract class TextStyleDefaults {
    public static final FontItem defaultStyle;

    static {
        defaultStyle = new FontItem(R.font.inter_medium, "Default", 16.0f);
    }
}
