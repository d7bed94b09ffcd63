package com.facebook.appevents

import androidx.compose.ui.unit.sp

/** Text lengths for Java callers, as boxed TextUnit values. */
object TextUnits {
    @JvmStatic
    fun sp(value: Double): Any = value.sp

    /** The letter spacings of the app's type (AppTypography): Material's values, in sp. */
    @JvmStatic
    fun em(value: Double): Any = value.sp
}
