/*
 * Coroutine body launched by LoadingDialogFragment2 that cycles the dialog's tvTitle text through
 * the given strings until the scope is no longer active.
 */
package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val ROTATE_DELAY = 1500L

// Moves the title to the next item every ROTATE_DELAY ms, wrapping to the first one.
class DialogTextRotator(
    val owner: LoadingDialogFragment2,
    val items: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        delay(ROTATE_DELAY)
        while (true) {
            // indexOf gives -1 when the shown text is not in items, which picks items[0]; with [A,
            // B, C] showing C, index 2 fails the check and wraps to A.
            val index: Int = items.indexOf(owner.binding.value.tvTitle.text.toString())
            val nextTitle: String = if (index < items.size - 1) items[index + 1] else items.first()
            owner.binding.value.tvTitle.text = nextTitle
            if (!scope.isActive) break
            delay(ROTATE_DELAY)
        }
    }

}
