/*
 * Holds a composable call's arguments in two untyped slots and replays them, choosing the call by
 * kind, when invoked as a (Composer, Int) function. Kind 0 comes from the first constructor and
 * decides for itself whether to skip. Every other kind comes from the general constructor and
 * re-enters its target with the stored flags, after setting bit 0 and passing them through
 * updateChangedFlags.
 */
package androidx.compose.foundation.lazy.layout

import blocks.ContentBlock
import components.FieldContent
import components.LazyListContent
import fields.FieldState
import app.util7.ComposerChangedFlags
import groups.ItemGroup
import kotlin.jvm.internal.Lambda
import ui.contextmenu.ContentColors
import ui.contextmenu.ContextMenuScope
import qualedor.LimitedDealPopups
import runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import runtime.ProvidedValue
import sources.ItemSource
import androidx.compose.ui.Modifier
import util.MathUtil

class LazyLayoutContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    private val kind: Int
    private val changed: Int
    /**
     * Cast in invoke to the type its kind expects, so a mismatch between kind and the stored
     * objects fails there with a ClassCastException, not at construction.
     */
    private val primary: Any
    private val secondary: Any?

    constructor(
        changed: Int,
        index: LazyLayoutItemContent,
        content: Any?,
    ) : super(2) {
        kind = 0
        this.changed = changed
        primary = index
        secondary = content
    }

    constructor(
        primary: Any,
        secondary: Any?,
        kind: Int,
        changed: Int,
    ) : super(2) {
        // Any value outside 0 to 6 falls through to the ContextMenuScope branch of invoke.
        this.kind = kind
        this.changed = changed
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                // Skips only when the low two bits of the caller's flags equal 2 and the composer
                // reports skipping. Flags 6 give 6 and 3 = 2 and may skip, while flags 1 give 1
                // and always compose.
                if (changedFlags and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as LazyLayoutItemContent).Content(
                        changed,
                        secondary,
                        composer,
                        0,
                    )
                }
            }
            1 -> LazyListContent(
                primary as ItemSource,
                secondary as List<*>,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
            )
            2 -> FieldContent(
                primary as FieldState,
                secondary as ContentBlock,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
            )
            3 -> MathUtil.CollectionContent(
                primary as ItemGroup,
                secondary as Collection<*>,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
            )
            4 -> {
                // The array is copied before ProvideValues receives it, so the held array itself
                // is never handed out.
                val values = primary as Array<ProvidedValue<*>>
                ComposeUpdater.ProvideValues(
                    values.copyOf(),
                    secondary as Function2<Composer, Int, Unit>,
                    composer,
                    ComposerChangedFlags.updateChangedFlags(changed or 1),
                )
            }
            5 -> ComposeUpdater.ProvideValue(
                primary as ProvidedValue<*>,
                secondary as Function2<Composer, Int, Unit>,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
            )
            6 -> LimitedDealPopups.ImageContent(
                primary as Modifier,
                secondary as Function1<Any?, Unit>,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
            )
            else -> (primary as ContextMenuScope).Content(
                secondary as ContentColors,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
            )
        }
    }
}
