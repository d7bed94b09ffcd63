/*
 * Pairs an integer role tag with one delegate object; callers pick a constructor to store a view,
 * any object, or a paging flow built from a config, and getDelegate reads the target back as that
 * flow.
 */
package adapter.wrapper

import android.view.View
import android.view.ViewGroup
import app.editor.bitmap.CollageListener
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

// Shared holder: [type] selects the role, [target] is the object each role delegates to.
class CanvasHolder : CollageListener {

    val type: Int
    val target: Any?

    constructor(type: Int, view: View, group: ViewGroup) {
        this.type = type
        // The group argument is not kept; only the view becomes the target.
        this.target = view
    }

    /**
     * Suits holders whose target is a paging flow, as the PagingConfig constructor sets.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDelegate(): Flow<PagingData<Any>> = target as Flow<PagingData<Any>>


    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }


    @Suppress("UNCHECKED_CAST")
    constructor(differ: PagingConfig, callback: () -> Any?) {
        this.type = 26
        // The pager calls the callback whenever it needs a new source; null means no initial key.
        this.target = Pager(differ, null) { callback() as PagingSource<Any, Any> }.flow
    }

}
