/*
 * Tracks whether any focus is active by keeping a fresh list of Focus interactions that have not
 * yet been unfocused and writing its non-emptiness into isFocused.
 */
package app.flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CollectIntoList(
    val interactionSource: MutableInteractionSource,
    val isFocused: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Interaction>()
        interactionSource.interactions.collect(SwitchingCollector(0, list, isFocused))
    }
}
