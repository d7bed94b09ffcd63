/*
 * A two-argument function object that reruns one of nine composable calls, chosen by kind, with
 * the stored receiver, argument and content. invoke takes the Composer as its first argument and
 * needs a Number as its second, whose value it discards. Each branch casts the stored values to
 * the types its target expects. It forwards the Composer and flags built from changed with the
 * lowest bit set, then returns Unit. Only kind 5 alters its input first: it passes a copy of the
 * key array instead of the stored one.
 */
package androidx.compose.foundation.lazy.layout

import composables.ComposableBlock
import androidx.compose.runtime.Composer
import handle.SelectionHandles
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import menu.MenuArea
import menu.MenuAreaState
import modifiers.Alignment
import androidx.compose.ui.Modifier
import navhost.EntryContent
import androidx.navigation.NavBackStackEntry
import placement.SubcomposeLayouts
import placement.SubcomposeState
import popup.PopupProperties
import saveable.SaveableHolder
import selection.HandlePosition
import selection.SelectionManager
import textfield.KeyedEffect
import textfield.TextFieldSupport
import util.RecomposeFlags

/**
 * receiver, argument and content are held untyped and cast only inside invoke, so a kind paired
 * with values of the wrong types fails with ClassCastException when invoked.
 */
class g1_2(
    val receiver: Any?,
    val argument: Any?,
    val content: Function<*>,
    val changed: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(any: Any?, int: Any?): Any? {
        // The first argument must be a Composer, and it is handed to every target call.
        val composer = any as Composer
        (int as Number).toInt()
        // Kinds 0 through 7 each select one target, and every other value, including negatives,
        // falls to the MenuArea branch.
        when (kind) {
            0 -> {
                // Every branch ORs 1 into changed before updating the flags, so changed 4 becomes
                // 5 while changed 5 stays 5.
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                (receiver as h1_2).e(argument, content as ComposableBlock, composer, flags)
                return Unit
            }

            1 -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                (receiver as SaveableHolder).Provide(argument, content as ComposableBlock, composer, flags)
                return Unit
            }

            2 -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                SubcomposeLayouts.SubcomposeLayout(
                    receiver as SubcomposeState,
                    argument as Modifier,
                    content as Function2<*, *, *>,
                    composer,
                    flags
                )
                return Unit
            }

            3 -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                com.bumptech.glide.e_2.a(
                    receiver as Function0<*>,
                    argument as PopupProperties,
                    content as ComposableBlock,
                    composer,
                    flags
                )
                return Unit
            }

            4 -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                TextFieldSupport.Decoration(
                    receiver as Modifier,
                    argument as SelectionManager,
                    content as ComposableBlock,
                    composer,
                    flags
                )
                return Unit
            }

            5 -> {
                // Kind 5 alone needs argument to be an array and content to be a one-argument
                // function.
                val keys = argument as Array<Any?>
                // The callee receives a fresh array of the same length, so writes through it never
                // reach the stored argument array.
                val copiedKeys = Arrays.copyOf(keys, keys.size)
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                (receiver as KeyedEffect).Launch(copiedKeys, content as Function1<*, *>, composer, flags)
                return Unit
            }

            6 -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                EntryContent.Render(
                    receiver as NavBackStackEntry,
                    argument as SaveableHolder,
                    content as ComposableBlock,
                    composer,
                    flags
                )
                return Unit
            }

            7 -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                SelectionHandles.Handle(
                    receiver as HandlePosition,
                    argument as Alignment,
                    content as ComposableBlock,
                    composer,
                    flags
                )
                return Unit
            }

            else -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                MenuArea.Area(
                    receiver as MenuAreaState,
                    argument as Modifier,
                    content as ComposableBlock,
                    composer,
                    flags
                )
                // As in every branch, Unit is returned after the call, so the invoke result
                // carries no value.
                return Unit
            }
        }
    }
}
