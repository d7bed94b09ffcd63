package conversion

import android.view.View
import kotlinx.coroutines.CoroutineScope
import viewscope.getViewScope

/** The coroutine scope of [view] (see [getViewScope]). */
fun viewScope(view: View): CoroutineScope = view.getViewScope()
