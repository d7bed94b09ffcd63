package ixvivel

import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.screen.editor.filter.lut.scrollHandlingEnabled
import viewbinding.recyclerView

// Clears the view's flag while scrolling to the position and sets it again after 100 ms
internal suspend fun IxviVelScrollJob(view: IxviVelMenuView, position: Int) {
        view.scrollHandlingEnabled = false
        (view.binding.recyclerView as EpoxyRecyclerView).scrollToPosition(position)
        delay(100)
        view.scrollHandlingEnabled = true
    }
