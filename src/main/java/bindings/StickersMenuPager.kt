package bindings

import androidx.viewpager2.widget.ViewPager2

/** The stickers menu's pager under the name the menu's tab pick uses. */
val ViewEditorStickersMenuBinding.pager: ViewPager2
    get() = stickerViewpager
