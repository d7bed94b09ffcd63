package enhance

import app.ui.popup.DialogState

/** Dialog action of the enhance screen: select the enhance model [model] again; written from its caller. */
data class ModelOption(val model: Int) : DialogState
