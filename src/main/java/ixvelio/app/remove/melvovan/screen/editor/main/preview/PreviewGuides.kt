package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.view.View
import ixvelio.app.remove.databinding.EditorPreviewViewBinding
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView

/*
 * The preview's snap guides and layer boundary under the names the layer gesture handler
 * (app.collage.EditorActionHandler) uses: the vertical lines at the left edge, centre and right
 * edge, the horizontal lines at the top, centre and bottom. Written from that caller.
 */

/** The preview's views, for the gesture handler outside the class. */
val EditorPreviewView.binding: EditorPreviewViewBinding get() = selectionBinding

val EditorPreviewViewBinding.leftGuide: View get() = horizontalStartGuide
val EditorPreviewViewBinding.centerXGuide: View get() = horizontalGuide
val EditorPreviewViewBinding.rightGuide: View get() = horizontalEndGuide
val EditorPreviewViewBinding.topGuide: View get() = verticalTopGuide
val EditorPreviewViewBinding.centerYGuide: View get() = verticalGuide
val EditorPreviewViewBinding.bottomGuide: View get() = verticalBottomGuide
val EditorPreviewViewBinding.layerBoundary: LayerBoundaryView get() = bounder

/** Clears the guides of the last gesture step before the handler shows the ones that hold now. */
fun EditorPreviewView.prepareGuides() = hideGuides()

/** Redraws the boundary around [view] after its size changed. */
fun EditorPreviewView.refreshBoundary(view: View) = showBounder(view)
