package app.home

import events.AppEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

fun homeLoadCoroutine(owner: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    AppEvents.updates().distinctUntilChanged().collectLatest { owner.onUpdate(it) }
}
