package holders

import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The looked-up views of a list page (the shrinker merged several such holders; [kind] names the
 * layout): its root and its Epoxy list. Kind 21: fragment_editor_sticker_page, the list is the root.
 */
class CanvasHolder(@JvmField val kind: Int, val root: View, val recyclerView: EpoxyRecyclerView)
