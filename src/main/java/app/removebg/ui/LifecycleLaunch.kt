package app.removebg.ui

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in the view's lifecycle scope (CollectViewCount's loading show and hide). */
internal fun LifecycleCoroutineScope.g(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
