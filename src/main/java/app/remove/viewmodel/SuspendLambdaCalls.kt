package app.remove.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle as repeatWhile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest as collectEachLatest

/**
 * repeatOnLifecycle and collectLatest for this package's Java suspend lambdas (ConfigLauncher,
 * ScopeLauncher, ValueForwarder: plain Function2 blocks taking the value and the continuation).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: Function2<Any?, Any?, Any?>) =
    repeatWhile(state, block as suspend CoroutineScope.() -> Unit)

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> Flow<T>.collectLatest(action: Function2<Any?, Any?, Any?>) =
    collectEachLatest(action as suspend (T) -> Unit)
