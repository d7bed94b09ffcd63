/*
 * Wraps one of three composable calls as a (Composer, Int) function. Each constructor stores its
 * arguments and a kind tag, and invoke casts them back and replays the matching call with the
 * composer it is given. The Int passed to invoke is ignored; the flags captured at construction
 * are used instead.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.viewinterop.AndroidView
import blocks.ContentBlock
import app.util7.ComposerChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyLayoutActionLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * Set only by the constructor that was used, to 0, 1 or 2; invoke sends any value other than 0
     * or 1 to the AndroidView call.
     */
    private val kind: Int
    private val payload: Any?
    private val changed: Int
    /**
     * Second flag word. Kinds 0 and 1 build their outgoing flags from it, while kind 2 passes it
     * unchanged as the last argument.
     */
    private val changed1: Int
    private val target: Any?
    private val action: Any?

    constructor(
        target: LazyLayoutItemContent,
        payload: Any?,
        changedFlags: Int,
        action: Any?,
        changed1: Int,
    ) : super(2) {
        kind = 0
        this.payload = payload
        changed = changedFlags
        this.changed1 = changed1
        this.target = target
        this.action = action
    }

    constructor(
        payload: Any?,
        changedFlags: Int,
        target: LazyLayoutItemState,
        action: ContentBlock,
        changed1: Int,
    ) : super(2) {
        kind = 1
        this.payload = payload
        changed = changedFlags
        this.changed1 = changed1
        this.target = target
        this.action = action
    }

    constructor(
        target: Function1<Any?, Unit>,
        action: Modifier,
        payload: Function1<Any?, Unit>,
        changedFlags: Int,
        changed1: Int,
    ) : super(2) {
        kind = 2
        // The Modifier is kept in payload and the second function in action, which is where the
        // kind 2 branch of invoke reads them back.
        this.payload = action
        changed = changedFlags
        this.changed1 = changed1
        this.target = target
        this.action = payload
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // Sets bit 0 of changed1, the bit Compose uses to force recomposition, before
            // updateChangedFlags; for example, changed1 = 4 becomes 5.
            0 -> AiArtResult.LazyLayoutItem(
                target as LazyLayoutItemContent,
                payload,
                changed,
                action,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed1 or 1),
            )
            1 -> AiArtResult.LazyLayoutItemWithModifier(
                payload,
                changed,
                target as LazyLayoutItemState,
                action as ContentBlock,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed1 or 1),
            )
            else -> AndroidView(
                target as Function1<Any?, Unit>,
                payload as Modifier,
                action as Function1<Any?, Unit>,
                composer,
                ComposerChangedFlags.updateChangedFlags(changed or 1),
                changed1,
            )
        }
    }
}
