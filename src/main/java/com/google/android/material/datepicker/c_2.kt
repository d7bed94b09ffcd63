package com.google.android.material.datepicker

import android.view.View

/**
 * The view binding of res/layout/fragment_image_selection.xml under its shrunk name (the object-eraser
 * demo's photo choice, ImageSelectionFragment): the root, the six demo photos and the toolbar; and of
 * res/layout/bottom_sheet_snap_edit_premium.xml (PremiumBottomSheet2): the root, the auto-renew line,
 * the banner pager, the buy button, the close icon, the price, the title and the see-all link. Its
 * users cast each view to its type.
 */
class c_2(
    @JvmField val a_5: View,
    @JvmField val b: View,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val e: View,
    @JvmField val f: View,
    @JvmField val g: View,
    @JvmField val h: View,
)
