package mt

import com.airbnb.epoxy.EpoxyRecyclerView

/** The passport editor's item list (i), which shows the backdrop or the cloth controller. */
val NorviTraEditorBinding.editorView: EpoxyRecyclerView
    get() = i
