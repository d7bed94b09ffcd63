/*
 * Forwards each emitted value to an EditorMenuView setter chosen by kind: 0 goes to setAllTools,
 * any other value to setPortraitTools. The value is cast to a list, so a non-list value throws at
 * the cast. getFunctionDelegate describes the same setter as a function reference, and equals and
 * hashCode go through it.
 */
package app.editor.background

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.customview.EditorMenuView

class EditorMenuToolsAdapter(val view: EditorMenuView, val kind: Int) :
    FlowCollector<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2, view, EditorMenuView::class.java, "setAllTools",
                "setAllTools(Ljava/util/List;)V", 4
            )
            else -> AdaptedFunctionReference(
                2, view, EditorMenuView::class.java, "setPortraitTools",
                "setPortraitTools(Ljava/util/List;)V", 4
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> view.setAllTools(value as List<Nothing>)
            else -> view.setPortraitTools(value as List<Nothing>)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only another collector that is also a FunctionAdapter with an equal delegate compares
        // equal; anything else gives false.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
