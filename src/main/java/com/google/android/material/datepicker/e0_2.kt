package com.google.android.material.datepicker

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller of the filter and template menus (the name the code gives it); written from its
 * callers: built with a context and a kind number, handed a target position, started on the list's
 * layout manager. It brings the target to the start of the list.
 */
class e0_2(context: Context, val kind: Int) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
