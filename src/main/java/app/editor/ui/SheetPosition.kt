package app.editor.ui

import android.view.View

/** The axis a panel slides along. */
enum class Axis { X, Y, Z }

/**
 * The side a sliding panel hides behind: the axis it moves along and how far it moves to leave
 * the screen (its own height or width, away from the middle).
 */
enum class SheetPosition(val axis: Axis) {
    TOP(Axis.Y),
    BOTTOM(Axis.Y),
    LEFT(Axis.X),
    RIGHT(Axis.X);

    /** The translation that puts the view just out of sight on this side. */
    fun translationFor(view: View): Float = when (this) {
        TOP -> -view.height.toFloat()
        BOTTOM -> view.height.toFloat()
        LEFT -> -view.width.toFloat()
        RIGHT -> view.width.toFloat()
    }
}

/** The slide-in side under the names ViewUtils and LazyViewStub use. */
typealias UpdateSaveCounterCoroutine = SheetPosition
typealias EditBackgroundUiState = SheetPosition

/** The slide axis under the name ViewUtils uses. */
typealias AiArtPreset = Axis
