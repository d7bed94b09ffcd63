package viewbinding

import com.airbnb.epoxy.EpoxyRecyclerView

/** The filter menu's list under the name its scroll job uses. */
val EditorPreviewFilterMenuViewBinding.recyclerView: EpoxyRecyclerView
    get() = rvFilter
