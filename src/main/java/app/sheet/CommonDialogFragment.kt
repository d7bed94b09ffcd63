package app.sheet

import actions.CollectionBinding
import androidx.fragment.app.DialogFragment
import database.dao.ButtonAction

/** A dialog with two buttons whose clicks (DialogClickListener kinds 0 and 1) dismiss it and run their callbacks. */
class CommonDialogFragment : DialogFragment() {
    @JvmField
    var buttonAction: ButtonAction? = null

    @JvmField
    var binding: CollectionBinding? = null
}
