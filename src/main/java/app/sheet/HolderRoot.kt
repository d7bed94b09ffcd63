package app.sheet

import android.view.View
import app.bridge.Holder

/** A view binding's root, the layout's view that a binding [Holder] keeps first (BackgroundGenerationConfirmDialogFragment). */
internal val Holder.root: View
    get() = primary as View
