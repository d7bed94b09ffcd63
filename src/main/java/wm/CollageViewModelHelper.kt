package wm

import android.content.Context

/**
 * The collage helper that the editor's factory makes (app.slider.EditorViewFactoryMerged kind 13)
 * with the context it is given; its callers use no member of it but the context it holds.
 */
class CollageViewModelHelper(val context: Context)
