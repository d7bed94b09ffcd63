package lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope
import viewscope.getViewScope

/** The coroutine scope of this view (see [getViewScope]). */
val View.viewScope: CoroutineScope
    get() = getViewScope()
