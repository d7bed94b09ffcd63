/*
 * Wraps one deferred composable call as a two-argument function. invoke takes the composer,
 * ignores its second argument and passes the captured fields to one of three targets chosen by
 * type. The first constructor always sets type 2, which goes to ButtonComposables.button. The
 * second constructor takes type from the caller, and types 0 and 1 go to
 * androidx.compose.animation.a_2 functions b and c. invoke casts the shared fields back to the
 * types each constructor stored, so type must agree with the constructor used.
 */
package app.transition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import material.ButtonColors
import material.ButtonComposables
import androidx.compose.ui.Modifier
import support.Flags
import ui.Composer

class AnimationLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    @JvmField
    val type: Int

    /**
     * Holds onClick for type 2 and the EnterSpec for types 0 and 1; secondary and tertiary follow
     * the same split.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val modifier: Modifier

    /**
     * For types 0 and 1 this holds the visible flag given to the second constructor.
     */
    @JvmField
    val enabled: Boolean

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val content: ComposableLambda

    @JvmField
    val changed: Int

    @JvmField
    val defaults: Int

    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        colors: ButtonColors,
        interactionSource: InteractionSource?,
        content: ComposableLambda,
        changed: Int,
        defaults: Int
    ) : super(2) {
        type = 2
        primary = onClick
        this.modifier = modifier
        this.enabled = enabled
        secondary = colors
        tertiary = interactionSource
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, i: Any?): Any? {
        when (type) {
            0 -> {
                composer as Composer
                // Bit 0 of changed is set before Flags.update is called; for example, changed 4
                // becomes 5.
                val flags = Flags.update(changed or 1)
                androidx.compose.animation.a_2.b(
                    enabled,
                    modifier,
                    primary as EnterSpec,
                    secondary as ExitSpec,
                    tertiary as String,
                    content,
                    composer,
                    flags,
                    defaults
                )
            }
            1 -> {
                composer as Composer
                val flags = Flags.update(changed or 1)
                androidx.compose.animation.a_2.c(
                    enabled,
                    modifier,
                    primary as EnterSpec,
                    secondary as ExitSpec,
                    tertiary as String,
                    content,
                    composer,
                    flags,
                    defaults
                )
            }
            else -> {
                composer as Composer
                val flags = Flags.update(changed or 1)
                ButtonComposables.button(
                    primary as () -> Unit,
                    modifier,
                    enabled,
                    secondary as ButtonColors,
                    tertiary as InteractionSource?,
                    content,
                    composer,
                    flags,
                    defaults
                )
            }
        }
        // The result is always Unit, and the return values of the called functions are dropped.
        return Unit
    }

    /**
     * Any type other than 0 or 1 goes to the button branch, whose casts expect onClick,
     * ButtonColors and InteractionSource rather than these values.
     */
    constructor(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterSpec,
        exit: ExitSpec,
        label: String,
        content: ComposableLambda,
        changed: Int,
        defaults: Int,
        type: Int
    ) : super(2) {
        this.type = type
        enabled = visible
        this.modifier = modifier
        primary = enter
        secondary = exit
        tertiary = label
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }
}
