/*
 * Holds one StickerTab, built once when the class loads, that uses the ic_clock_24 drawable.
 */
package ixvelio.app.remove.screen.editor.stickers;

import an.z_2;

import ixvelio.app.remove.R;

public abstract class DefaultStickerHolder {
    public static final StickerTab DEFAULT_STICKER = new StickerTab(z_2.a, "", R.drawable.ic_clock_24);
}
