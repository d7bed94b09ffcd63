/*
 * Supplies composable toolbar pieces chosen by kind. Kind 0 is a top app bar with a fixed title
 * and a navigation icon, and kind 1 is a clear icon shown only for non-empty text. Kind 2 is a
 * column holding a top bar with a state-driven title above a divider, and any other kind is a
 * content surface wrapping two actions. The value and action fields change type per kind and are
 * cast in each branch, so a mismatched pairing throws ClassCastException. Each branch first honors
 * the composer's skip signal.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.remove.dispatch

import actions.BoundAction
import actions.StateText
import app.norvitra.ui.PassportPlanCallback
import app.ui.theme.ButtonDefaults
import app.ui.theme.DividerComponents
import app.ui.theme.IconComponents
import columns.Arrangements
import columns.ColumnPolicies
import graphics.Palette
import graphics.SolidBrush
import helpers.SharedHelpers
import icons.ClearIcon
import lambdas.ComposableLambdas
import modifiers.ModifierMaterializer
import nodes.NodeSetters
import runtime.ComposerConstants
import runtime.StateValue
import runtime.UiComposer
import runtime.Updaters
import styles.AppColors
import tints.TintProvider
import ui.Alignments
import ui.ModifierRoot
import ui.UiModifier
import vector.PathCommands
import vector.VectorBuilder

class ToolbarContent(
    private val value: Any?,
    private val action: Function<*>,
    private val kind: Int
) : Function2<UiComposer, Int, Unit> {

    /**
     * Builds the kind-3 variant, which reaches the else branch with value and action kept in their
     * own slots.
     */
    constructor(action: Function0<Unit>, value: Function0<Unit>) : this(value, action, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: UiComposer, changed: Int) {
        val modifier = ModifierRoot.instance
        when (kind) {
            0 -> {
                // Example: changed = 2 gives 2 and 3 = 2, so if the composer is also skipping, the
                // bar is not recomposed. The same test opens every branch.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = SignInComposableCache.SubmitButtonLambda
                    val navigationIcon = ComposableLambdas.remember(
                        -1144982841,
                        ScreenLambda(action as Function0<Unit>, 2),
                        composer
                    )
                    ButtonDefaults.topAppBar(
                        title,
                        value as UiModifier,
                        navigationIcon,
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        248
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if ((value as String).length > 0) {
                    // The Filled.Clear icon is built once and cached
                    var clearIcon = ClearIcon.cached
                    // The cache is a shared static slot. The first composition builds the vector,
                    // and later ones, in any toolbar, reuse it.
                    if (clearIcon == null) {
                        val builder = VectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidBrush(Palette.black)
                        val path = com.airbnb.epoxy.a_2(5)
                        // Starting from this point, twelve points trace a cross within the 24 by
                        // 24 viewport, and the close command below ends the path.
                        path.i(19.0f, 6.41f)
                        path.g(17.59f, 5.0f)
                        path.g(12.0f, 10.59f)
                        path.g(6.41f, 5.0f)
                        path.g(5.0f, 6.41f)
                        path.g(10.59f, 12.0f)
                        path.g(5.0f, 17.59f)
                        path.g(6.41f, 19.0f)
                        path.g(12.0f, 13.41f)
                        path.g(17.59f, 19.0f)
                        path.g(19.0f, 17.59f)
                        path.g(13.41f, 12.0f)
                        val nodes = path.b
                        nodes.add(PathCommands.close)
                        VectorBuilder.addPath(builder, nodes, fill)
                        clearIcon = builder.build()
                        ClearIcon.cached = clearIcon
                    }
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 24)
                    composer.startReplaceGroup(-1578822470)
                    val onValueChange = action as (String) -> Unit
                    val changedCallback = composer.changed(onValueChange)
                    var remembered = composer.rememberedValue()
                    // The click action wrapping onValueChange is rebuilt only when that callback
                    // changes or on first composition.
                    if (changedCallback || remembered === ComposerConstants.empty) {
                        remembered = BoundAction(1, onValueChange)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.endGroup(false)
                    // The icon gets an empty content description and a clickable modifier layered
                    // over the 24-sized icon modifier.
                    IconComponents.icon(
                        clearIcon,
                        "",
                        androidx.compose.foundation.a_2.e(iconModifier, false, null, onClick, 7),
                        Palette.iconTint,
                        composer,
                        3120,
                        0
                    )
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a column layout node holding the top bar and a divider
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.columnArrangement,
                        Alignments.columnAlignment,
                        composer,
                        0
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, so the node receives the values for the current position.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    // A new node is created while inserting. Otherwise the existing node at this
                    // position is used.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    Updaters.set(localMap, NodeSetters.setCompositionLocals, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written when inserting, or when the remembered hash differs
                    // from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SharedHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(materialized, NodeSetters.setModifier, composer)
                    // The title reads from the StateValue, so a change in that state redraws the
                    // title. The navigation icon is built from the action.
                    ButtonDefaults.topAppBar(
                        ComposableLambdas.remember(-120572103, StateText(value as StateValue, 1), composer),
                        null,
                        ComposableLambdas.remember(
                            -232480325,
                            ScreenLambda(action as Function0<Unit>, 4),
                            composer
                        ),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250
                    )
                    DividerComponents.divider(null, 0.0f, AppColors.dividerColor, composer, 0, 3)
                    composer.endGroup(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface's body is TwoActionContent built from both actions and
                    // remembered under a fixed key, so the lambda survives recomposition.
                    PassportPlanCallback.contentSurface(
                        androidx.compose.foundation.layout.c_2.g(modifier, 16)
                            .then(androidx.compose.foundation.layout.d_2.a),
                        null,
                        TintProvider.forColor(Palette.contentColor, composer, 6),
                        null,
                        null,
                        ComposableLambdas.remember(
                            -1082697884,
                            TwoActionContent(5, action as Function0<Unit>, value as Function0<Unit>),
                            composer
                        ),
                        composer,
                        196614,
                        26
                    )
                }
            }
        }
    }
}
