package views

import android.view.View

/** An item view that hands a tap on one of its children to its [clickListener] (ActionCallbackMerged kind 10). */
interface ClickableItemView {
    val clickListener: View.OnClickListener?
}
