package app.compose.render

import androidx.compose.foundation.lazy.LazyListState

/** The home's collapsing header state: its list, scrolled to item 0 to expand the header and to 1 to collapse it. */
class MotionState(val listState: LazyListState) {
    companion object {
        suspend fun scrollToIndex(state: MotionState, index: Int) {
            state.listState.animateScrollToItem(index)
        }
    }
}
