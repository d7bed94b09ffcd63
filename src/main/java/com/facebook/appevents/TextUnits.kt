package com.facebook.appevents

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Text lengths for Java callers, as boxed TextUnit values. */
object TextUnits {
    @JvmStatic
    fun sp(value: Double): Any = value.sp

    @JvmStatic
    fun em(value: Double): Any = value.em
}
