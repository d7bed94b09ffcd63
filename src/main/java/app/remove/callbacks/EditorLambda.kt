/*
 * Runs one of four callbacks chosen by kind. Each branch reads its inputs from the four untyped
 * fields and casts them to the types it needs, so a field of the wrong type for the kind throws
 * ClassCastException. Kind 0 stores a new task on a view model and attaches a lifecycle observer.
 * Kind 1 fills a lazy list with the items that match a selected value. Kind 2 starts an image load
 * for a Uri. Any other kind passes touch state to EditorPreviewView.
 */
package app.remove.callbacks

import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.layout.e1_2
import androidx.lifecycle.LifecycleOwner as e0_2
import app.compose.render.i_2
import androidx.compose.runtime.internal.composableLambdaInstance
import app.epoxy.base.h_2
import f2.a1_2
import app.norvitra.ui.PassportFilterComposables
import app.norvitra.ui.NorviTraCountryList
import kotlin.jvm.internal.b0_2
import app.bridge.c2_2
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.editor.assistant.view.ToolLambda
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.home.view.LoadStateListener
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView
import androidx.compose.runtime.MutableState
import app.video.EnhanceVideoViewModel

class EditorLambda(
    val primary: Any?,
    val callback: Any?,
    val extra: Any?,
    val state: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Maps the list to primary, the selection handler to callback, the label to extra and the
     * selected state to state. Kind is fixed at 1, so invoke takes the list branch.
     */
    constructor(
        currentList: List<*>,
        selectedItem: MutableState<*>,
        onItemSelected: Function1<*, *>,
        label: String
    ) : this(currentList, onItemSelected, label, selectedItem, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = primary as EnhanceVideoViewModel
                val task = callback as EnhanceVideoTask
                // Atomically replace the current task with the given one
                var current: Any?
                do {
                    current = viewModel.taskState.value
                    current as EnhanceVideoTask?
                } while (!viewModel.taskState.j(current, task))

                // The observer is built around the state holder with kind 0 and is registered on
                // the owner's lifecycle before it is returned together with the owner.
                val lifecycleCallback = LifecycleCallback(state as MutableState<*>, 0)
                val owner = extra as e0_2
                owner.lifecycle.a(lifecycleCallback)
                return e1_2(1, owner, lifecycleCallback)
            }

            1 -> {
                val lazyScope = p1 as i_2
                val currentList = primary as List<*>
                val selectedItem = state as MutableState<*>
                // Each item and the selected value must be Strings, and the selected value is read
                // again for each item.
                val filteredCountries = currentList.filter { h_2.N(it as String, selectedItem.value as String, true) }
                // Only the filtered items are counted. With 10 countries of which 3 match, the
                // lazy list gets 3 entries.
                val totalCount = filteredCountries.size
                val adapter = a1_2(3, filteredCountries)
                // Built from the filtered list rather than the full one, so its positions line up
                // with totalCount.
                val callbackList = NorviTraCountryList(filteredCountries, callback as Function1<*, *>, extra as String, selectedItem)
                lazyScope.q(totalCount, null, adapter, composableLambdaInstance(-632812321, true, callbackList))
                i_2.p(lazyScope, PassportFilterComposables.footer)
                return Unit
            }

            2 -> {
                val uri = p1 as Uri
                val itemView = primary as TemplateItemView
                val imageView = itemView.binding.image
                val imageLoader = a9.a_2.a(imageView.context)
                val imageRequest = l9.i_2(imageView.context)
                imageRequest.c = uri
                imageRequest.g(imageView)
                imageRequest.e = c2_2(
                    callback as ToolLambda,
                    extra as LoadStateListener,
                    state as LoadStateListener
                )
                imageLoader.b(imageRequest.a())
                return Unit
            }

            else -> {
                // p1 must be a View here, whatever the variable's name suggests.
                val touchOffset = p1 as View
                val offsetState = state as b0_2<*>
                EditorPreviewView.prepareTouchState(
                    primary as b0_2<*>,
                    callback as b0_2<*>,
                    extra as EditorPreviewView,
                    offsetState,
                    touchOffset
                )
                return Unit
            }
        }
    }
}
