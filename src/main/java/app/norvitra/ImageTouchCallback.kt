package app.norvitra

import android.view.GestureDetector
import android.view.MotionEvent

/** Gesture callback of the editor's movable images: takes every gesture from its first touch on. */
class ImageTouchCallback : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true
}
