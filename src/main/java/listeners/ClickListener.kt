package listeners

import android.view.View

/** A view's click as the app's Epoxy models hold it (their clickListener_OnClickListener). Written from its callers (CropItemModel, CropMenuEpoxyController). */
fun interface ClickListener : View.OnClickListener
