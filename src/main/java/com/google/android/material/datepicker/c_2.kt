package com.google.android.material.datepicker

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/**
 * The view binding of res/layout/fragment_image_selection.xml under its shrunk name (the object-eraser
 * demo's photo choice, ImageSelectionFragment): the root, the six demo photos and the toolbar.
 */
class c_2(
    @JvmField val a_5: ConstraintLayout,
    @JvmField val b: ShapeableImageView,
    @JvmField val c: ShapeableImageView,
    @JvmField val d: ShapeableImageView,
    @JvmField val e: ShapeableImageView,
    @JvmField val f: ShapeableImageView,
    @JvmField val g: ShapeableImageView,
    @JvmField val h: Toolbar,
)
