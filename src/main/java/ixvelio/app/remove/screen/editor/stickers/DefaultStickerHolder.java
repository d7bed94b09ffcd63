/*
 * Holds one StickerTab, built once when the class loads, that uses the ic_clock_24 drawable.
 */
package ixvelio.app.remove.screen.editor.stickers;


import ixvelio.app.remove.R;

public abstract class DefaultStickerHolder {
    public static final StickerTab DEFAULT_STICKER = new StickerTab(kotlin.collections.EmptyList.INSTANCE, "", R.drawable.ic_clock_24);
}
