package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Lifecycle coroutine helpers the shrinker merged under this name, written from their callers:
 * each hands on the lifecycle library's own scope or repeat call.
 */
object g1_2 {
    /** The view model's scope, cancelled when the view model is cleared. */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The owner's lifecycle scope, cancelled when the lifecycle is destroyed. */
    @JvmStatic
    fun g(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Runs [block] each time the lifecycle reaches [state], cancelling it when it drops below. */
    @JvmStatic
    suspend fun j(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
