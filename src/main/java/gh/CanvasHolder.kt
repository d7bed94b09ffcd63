package gh

import android.view.View

/**
 * Shrunk holder of an inflated layout's root (the name the code gives it; [kind] names the layout),
 * written from its caller. Kind 20: assistant_suggestion_tool_loading_item_view, a shimmer layout.
 */
class CanvasHolder(@JvmField val root: View, @JvmField val kind: Int)
