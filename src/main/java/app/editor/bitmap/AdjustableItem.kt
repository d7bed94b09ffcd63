/*
 * Pairs a collage cell with its side that lies on a draggable line.
 */
package app.editor.bitmap

internal data class AdjustableItem(val edge: Edge, val collageView: CollageFrameView)
