/*
 * Bundles five separate composable bodies into one Function3, chosen by an integer kind fixed at
 * construction. The private constructor stores that kind and four untyped arguments, and each
 * public constructor decides which of its parameters lands in firstArg through fourthArg. invoke
 * switches on kind, casts the arguments back to their real types, and emits nodes straight through
 * the Composer. Every layout follows the same steps: start a reusable node, create it or reuse it,
 * set its measure policy, composition locals, key hash and modifier, emit its children, then close
 * it with endNode. Click handlers are kept in remembered slots inside replace groups and rebuilt
 * only when their inputs report a change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.norvitra.ui

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.banner.LimitedDealBannerKt
import app.deal.DealClickAction
import app.home.HomeUiState
import app.home.HomeViewModel
import app.navigation.NavHostState
import app.picker.ui.PickerComposables
import app.picker.ui.PlayerViewFactory
import app.remove.callbacks.PagerButtonAction
import app.remove.callbacks.WrappedClickAction
import app.remove.dispatch.ActionRunner
import app.remove.dispatch.CallbackRunner
import app.remove.dispatch.CarouselPageContent
import app.remove.eraseresult.CountryItem
import app.remove.eraseresult.CountryItemContent
import app.slider.NavHostBuilder
import app.state.MutableStateAction
import app.ui.buttons.ActionButtons
import app.ui.theme.ThemeColors
import app.ui.theme.ColorTokens
import app.util.CountryLabels
import app.ui.layout.j1_2
import app.ui.layout.o1_2
import app.ui.layout.r1_2
import java.util.Locale
import jg.f1_2
import o0.m1_2
import p1.p0
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import t0.h3_2
import t0.m4_2
import t0.t4_2
import t0.u4_2
import androidx.compose.runtime.MutableState

/**
 * The slot order differs per kind, so each cast in invoke must match its constructor. Kind 1 puts
 * the country string in firstArg and the templates in secondArg. Kind 2 puts the pager state in
 * firstArg and the nav state in secondArg. If a constructor and its branch disagree, invoke fails
 * with a ClassCastException at the first mismatched cast.
 */
class PassportContentLambda private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // Kind 2 — pager screen content with a bottom button.
    constructor(pagerState: f0.e_2, onAction: Function0<*>, onResult: Function1<*, *>, navState: NavHostState) :
        this(2, pagerState, navState, onAction, onResult)

    // Kind 1 — card with a section header and the country's templates.
    constructor(templates: List<*>, onTemplateClick: Function1<*, *>, onSeeAll: Function0<*>, country: String) :
        this(1, country, templates, onSeeAll, onTemplateClick)

    // Kind 0 — country picker sheet content.
    constructor(onSelect: Function1<*, *>, countryCode: String, pickerState: MutableState, selectedCountry: MutableState) :
        this(0, countryCode, pickerState, selectedCountry, onSelect)

    // Kind 3 — card with a video, title, description and an action button.
    constructor(item: CountryItem, onClick: Function1<*, *>, player: q5.p_2, onClose: Function0<*>) :
        this(3, item, player, onClose, onClick)

    // Kind 4 — LimitedDealBanner
    constructor(viewModel: HomeViewModel, listState: d0.c0_2, context: Context, uiState: MutableState) :
        this(4, listState, uiState, context, viewModel)

    /**
     * scope is read only by kind 2, which receives the inner paddings through it. composerObj must
     * be a Composer in every branch. flags must be a Number holding the changed bitmask for kinds
     * 0 to 3; kind 4 never reads it. Any kind other than 0 to 3 falls through to the banner
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerObj: Any?, flags: Any?): Any {
        // Read once here and used by kinds 0 and 3, which both call it with Alignment.TopEnd to
        // place a child over the enclosing box.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val modifier = Modifier
        // rememberedValue returns this sentinel when nothing has yet been stored in the current
        // slot, so each memo block compares against it by identity to detect its first
        // composition.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val composer = composerObj as Composer
                val changed = (flags as Number).toInt()
                // When the 0x11 bits of the mask equal 16 and the composer is skipping, nothing
                // relevant has changed, and the whole group is skipped with its earlier nodes left
                // in place. For example, changed = 16 gives 16 and 0x11 = 16, so it skips; changed
                // = 17 keeps the low bit set, gives 17, and forces recomposition.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same value feeds the outer box modifier, the column, the picker row and
                    // the confirm button.
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val boxModifier = com.facebook.appevents.g_2.w(fillMaxWidth)
                    val boxPolicy = c0.r_2.e(Alignment.TopStart, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // inserting is true only while the slot table is being built for the first
                    // time. In that case a fresh node comes from the constructor; on recomposition
                    // the node already at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set stores the policy into the node only when it differs from what
                    // the node already holds, so repeated recompositions with the same policy do
                    // no work.
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash has its own remembered slot. It is pushed to the node
                    // on insert, or when the current hash differs from the stored one, which keeps
                    // the node's key in step if the group moves.
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        composer.updateRememberedValue(boxKey); composer.apply(boxKey, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // This 16f is the side padding for the column, the description and the country
                    // label, and also the width of the trailing spacer inside the picker row.
                    val horizontalPadding = 16f
                    val columnModifier =
                        androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding, 0.0f, 2).j(fillMaxWidth)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // Children of the column are centred horizontally; the trailing 48 is the
                    // changed mask passed along with the alignment.
                    val columnPolicy = c0.y_2.a(c0.k_2.c, centerHorizontally, composer, 48)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        composer.updateRememberedValue(columnKey); composer.apply(columnKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val smallGap = 8f
                    // Each of these calls takes a height or width modifier and emits an empty gap
                    // between siblings; 8f is used above the title and between the title and the
                    // description.
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, smallGap), composer)
                    // Uppercasing with Locale.ROOT gives the same result on every device locale.
                    // Without it, a locale such as Turkish would map the letter i to a dotted
                    // capital.
                    val title = f1_2.I(R.string.choose_country, composer).uppercase(Locale.ROOT)
                    val typography = u4_2.a
                    // The typography object is read from a composition local, so this text
                    // recomposes if that local is replaced; the title uses its f style, the
                    // description its k style, the label its h style and the country text its j
                    // style.
                    val titleStyle = (composer.consume(typography) as t4_2).f
                    m1_2.b(
                        title, null, 0L, 0L, null, v2.y_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502
                    )
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, smallGap), composer)
                    val description = f1_2.I(R.string.country_des, composer)
                    val descriptionStyle = (composer.consume(typography) as t4_2).k
                    val descriptionModifier =
                        androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding, 0.0f, 2)
                    // The same base colour is reused with different alpha arguments: 0.64f for the
                    // description text and 0.05f for the row background below.
                    val white = p1.x_2.b
                    m1_2.b(
                        description, descriptionModifier, p1.x_2.b(white, 0.64f, 14), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 432, 0, 65528
                    )
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, 24f), composer)
                    val rowBackground =
                        androidx.compose.foundation.a_2.b(modifier, p1.x_2.b(white, 0.05f, 14), i0.e_2.a(12f))
                    val thinPadding = 2f
                    // The row gets 16f start padding and 2f on the other three sides, then fills
                    // the width, then takes a height of 48f.
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.c_2.j(
                            rowBackground, horizontalPadding, thinPadding, thinPadding, thinPadding
                        ).j(fillMaxWidth), 48f
                    )
                    val centerVertically = Alignment.CenterVertically
                    val arrangementStart = c0.k_2.a
                    // Row children are centred vertically; the same policy arguments are used
                    // again for the picker row nested inside.
                    val rowPolicy = o1_2.b(arrangementStart, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        composer.updateRememberedValue(rowKey); composer.apply(rowKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val countryLabel = f1_2.I(R.string.country, composer)
                    val labelStyle = (composer.consume(typography) as t4_2).h
                    m1_2.b(
                        countryLabel, androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding, 0.0f, 2),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                        48, 0, 65532
                    )
                    val largeGap = 40f
                    // The fixed 40f gap separates the country label from the clickable picker on
                    // its right.
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.m(modifier, largeGap), composer)
                    val pickerModifier = androidx.compose.foundation.a_2.b(modifier, p1.x_2.d, i0.e_2.a(10f))
                        .j(androidx.compose.foundation.layout.d_2.c)
                    // The replace group gives the remembered action a stable slot of its own, so
                    // the rememberedValue reads below never pick up a slot belonging to a
                    // neighbouring node.
                    composer.startReplaceGroup(-1469706592)
                    // There is no changed check here, so the action is built on first composition
                    // only and keeps the MutableState that secondArg held at that moment.
                    var pickerAction = composer.rememberedValue()
                    if (pickerAction === empty) {
                        val pickerState = secondArg as MutableState
                        pickerAction = MutableStateAction(pickerState, 1)
                        composer.updateRememberedValue(pickerAction)
                    }
                    val onPickerClick = pickerAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // The remembered action is attached as the click handler of the rounded picker
                    // area; the argument 7 goes with the unset leading parameters.
                    val clickableModifier =
                        androidx.compose.foundation.a_2.e(pickerModifier, false, null, onPickerClick, 7)
                    val pickerPolicy = o1_2.b(arrangementStart, centerVertically, composer, 48)
                    val pickerKey = composer.compoundKeyHash
                    val pickerLocals = composer.currentCompositionLocalMap
                    val pickerMaterialized = composer.materializeModifier(clickableModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(pickerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(pickerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != pickerKey) {
                        composer.updateRememberedValue(pickerKey); composer.apply(pickerKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(pickerMaterialized, setModifier)
                    com.bumptech.glide.c_2.g(r1_2.a(modifier), composer)
                    // The selected country state comes from thirdArg and its value must be a
                    // String; anything else throws when cast.
                    val selectedCountry = thirdArg as MutableState
                    // For a value such as "Canada", the text becomes the prefix CountryLabels
                    // returns for "Canada", then two spaces, then "Canada". The state value is
                    // read twice, so both reads subscribe this scope to the same state.
                    val countryText = "${CountryLabels.prefixFor(selectedCountry.value as String)}  " +
                        (selectedCountry.value as String)
                    val countryStyle = (composer.consume(typography) as t4_2).j
                    m1_2.b(
                        countryText, androidx.compose.foundation.layout.c_2.i(modifier, 0.0f, smallGap, 1), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countryStyle, composer, 48, 0,
                        65532
                    )
                    com.bumptech.glide.c_2.g(r1_2.a(modifier), composer)
                    // The arrow icon resource is loaded as a painter through the current composer;
                    // the trailing 6 is its changed mask.
                    val arrowPainter = fj.m_2.w(R.drawable.ic_arrow_down_black_8dp, composer, 6)
                    val tint = ColorTokens.accent
                    val filter: ColorFilter
                    // On API 29 and newer the filter is built through the first path. Older
                    // devices build a PorterDuffColorFilter from the tint converted by p0.x and a
                    // mode from p0.z. The same mode code 5 is used on both paths and again in the
                    // call below.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = p1.p_2.a.a(tint, 5)
                    } else {
                        val argb = p0.x(tint)
                        val mode: PorterDuff.Mode = p0.z(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // The empty string is passed as the icon's description, and the filter built
                    // above is passed together with the tint.
                    u0.b0_2.b(
                        arrowPainter, "", null, null, null, 0.0f, p1.o_2(tint, 5, filter), composer, 1572912, 60
                    )
                    // This trailing gap uses the 16f value so the arrow does not touch the row's
                    // end edge.
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.d_2.m(modifier, horizontalPadding), composer
                    )
                    // The two endNode calls close the picker row and then the outer row, in
                    // reverse order of their startReusableNode calls. Ending them in any other
                    // order would attach later children to the wrong parent.
                    composer.endNode()
                    composer.endNode()
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, 20f), composer)
                    // The confirm button fills the width and is 60f tall.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(fillMaxWidth, 60f)
                    composer.startReplaceGroup(-2063447620)
                    // fourthArg is the selection callback. It is compared with changed, so passing
                    // a new lambda rebuilds the confirm action and stops the old callback from
                    // being kept.
                    val onSelect = fourthArg as Function1<Any?, Unit>
                    val selectChanged = composer.changed(onSelect)
                    var confirmAction = composer.rememberedValue()
                    if (selectChanged || confirmAction === empty) {
                        // The MutableState object itself is captured, not a snapshot of its
                        // current string.
                        confirmAction = ActionRunner(1, onSelect, selectedCountry)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<Unit>
                    composer.endReplaceGroup()
                    ActionButtons.ActionButton(6, buttonModifier, onConfirm, composer)
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, largeGap), composer)
                    // This closes the column but leaves the outer box open, so the close button
                    // emitted next is laid over the column inside the same box.
                    composer.endNode()
                    composer.startReplaceGroup(-1381567170)
                    // changed is called a second time on the same onSelect because each changed
                    // call reads and writes its own slot. This group needs its own comparison even
                    // though the confirm group above already compared the same lambda.
                    val selectStillChanged = composer.changed(onSelect)
                    val countryCode = firstArg as String
                    // A plain or is used instead of || so both changed calls always run.
                    // Short-circuiting would skip a slot on some recompositions and shift every
                    // slot read after it.
                    val closeChanged = selectStillChanged or composer.changed(countryCode)
                    var closeAction = composer.rememberedValue()
                    if (closeChanged || closeAction === empty) {
                        // The close action is rebuilt whenever either the country code from
                        // firstArg or the selection callback changes.
                        closeAction = NavigationClickAction(1, countryCode, onSelect)
                        composer.updateRememberedValue(closeAction)
                    }
                    val onClose = closeAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // The close button is pinned to the box's top end with smallGap end padding,
                    // and its content comes from IconButtonContent.content.
                    o0.x_2.a(
                        onClose,
                        androidx.compose.foundation.layout.c_2.k(
                            boxScope.a(modifier, Alignment.TopEnd), 0.0f, 0.0f, smallGap, 0.0f, 11
                        ),
                        false, null, IconButtonContent.content, composer, 24576, 12
                    )
                    // This closes the outer box, the first node opened in this branch.
                    composer.endNode()
                }
            }

            // Here firstArg is the country, secondArg the template list, thirdArg the see-all
            // callback and fourthArg the template click callback.
            1 -> {
                val composer = composerObj as Composer
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = androidx.compose.foundation.a_2.b(modifier, p1.x_2.d, p0.a)
                    // The card's column aligns its children to the start with no extra arrangement
                    // flags.
                    val columnPolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(cardModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        composer.updateRememberedValue(columnKey); composer.apply(columnKey, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val headerModifier = androidx.compose.foundation.layout.c_2.i(modifier, 0.0f, 12f, 1)
                    // The header row holds the section title and the see-all text side by side,
                    // aligned to the top.
                    val rowPolicy = o1_2.b(c0.k_2.a, Alignment.Top, composer, 0)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        composer.updateRememberedValue(rowKey); composer.apply(rowKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val horizontalPadding = 16f
                    val titleModifier = r1_2.a(
                        androidx.compose.foundation.layout.c_2.k(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                    )
                    // The title gets 16f start padding and a modifier from r1_2, then is drawn in
                    // white with the h style.
                    val title = f1_2.I(R.string.select_document, composer)
                    val white = p1.x_2.b
                    val typography = u4_2.a
                    m1_2.b(
                        title, titleModifier, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as t4_2).h, composer, 384, 0, 65528
                    )
                    val seeAllPadding =
                        androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 0.0f, horizontalPadding, 0.0f, 11)
                    // The see-all action is wrapped once and rebuilt only when the onSeeAll
                    // instance changes, so the click handler stays the same object across
                    // recompositions with an unchanged callback.
                    composer.startReplaceGroup(-1397978560)
                    val onSeeAll = thirdArg as Function0<Unit>
                    val seeAllChanged = composer.changed(onSeeAll)
                    var seeAllAction = composer.rememberedValue()
                    if (seeAllChanged || seeAllAction === empty) {
                        seeAllAction = WrappedClickAction(onSeeAll, 3)
                        composer.updateRememberedValue(seeAllAction)
                    }
                    val onSeeAllClick = seeAllAction as Function0<Unit>
                    composer.endReplaceGroup()
                    val seeAllModifier =
                        androidx.compose.foundation.a_2.e(seeAllPadding, false, null, onSeeAllClick, 7)
                    // The see-all text uses the accent colour and the i style, with the remembered
                    // wrapper as its click handler and 16f end padding.
                    m1_2.b(
                        f1_2.I(R.string.common_see_all, composer), seeAllModifier, ColorTokens.accent, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as t4_2).i,
                        composer, 384, 0, 65528
                    )
                    // This closes the header row; the template content that follows sits below it
                    // in the card column.
                    composer.endNode()
                    // Every element must be a PassportTemplate, and only those whose country
                    // equals firstArg are kept. For example, seven templates with two matching the
                    // country leave two entries in matching. An empty list leaves matching empty
                    // and passes a size of 0 below.
                    val templates = secondArg as List<*>
                    val matching = ArrayList<Any?>()
                    for (template in templates) {
                        if ((template as PassportTemplate).country == firstArg as String) {
                            matching.add(template)
                        }
                    }
                    // matching goes through an.r_2.A1 with 5, but the size argument is the size of
                    // the whole unfiltered list, not of matching. The raw onSeeAll is passed here,
                    // not the remembered wrapper used by the header.
                    android.support.v4.media.session.b_2.c(
                        an.r_2.A1(matching, 5), null, templates.size, fourthArg as Function1<Any?, Unit>, onSeeAll,
                        composer, 0
                    )
                    // A 16f gap closes the bottom of the card before its column ends.
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.d_2.c(modifier, horizontalPadding), composer
                    )
                    composer.endNode()
                }
            }

            // Here firstArg is the pager state, secondArg the nav state, thirdArg the button
            // callback and fourthArg the result callback; scope carries the inner paddings.
            2 -> {
                val innerPaddings = scope as j1_2
                val composer = composerObj as Composer
                val changed = (flags as Number).toInt()
                // If bits 6 of the mask are zero, the caller gave no stability information about
                // innerPaddings, so the composer is asked and 4 (changed) or 2 (same) is added.
                // The 0x13 bits must then equal 18 to skip. Example: changed = 16 with equal
                // paddings gives 16 or 2 = 18, and 18 and 0x13 = 18, so it skips. Different
                // paddings give 20, and 20 and 0x13 = 16, so it recomposes.
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPaddings)) 4 else 2) else changed)
                        and 0x13) == 18) && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The paddings are applied before fill-max-size, so the column fills only the
                    // area left inside them.
                    val paddedModifier = androidx.compose.foundation.layout.c_2.f(modifier, innerPaddings)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val columnModifier = paddedModifier.j(fillMaxSize)
                    val columnPolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        composer.updateRememberedValue(columnKey); composer.apply(columnKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    val pagerModifier = c0.b0_2.c(fillMaxSize)
                    val navState = secondArg as NavHostState
                    val pagerState = firstArg as f0.e_2
                    // The page content lambda is remembered by composableLambda under the fixed
                    // key -1009445950 with tracking on. Both the nav state and the pager state are
                    // handed to CarouselPageContent, so every page sees the same pager state as
                    // the bottom button.
                    hr.l_2.b(
                        pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null,
                        composableLambda(composer, -1009445950, true, CarouselPageContent(1, navState, pagerState)), composer, 0,
                        3072, 8188
                    )
                    // The 8f gap separates the pager from the button below it.
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, 8f), composer)
                    composer.startReplaceGroup(-619481980)
                    val onAction = thirdArg as Function0<Unit>
                    val onResult = fourthArg as Function1<Any?, Unit>
                    // All four comparisons run because or does not short-circuit, and each one
                    // holds its own slot. navState is compared by instance; the other three use
                    // changed.
                    val inputsChanged = composer.changedInstance(navState) or composer.changed(pagerState) or
                        composer.changed(onAction) or composer.changed(onResult)
                    var buttonAction = composer.rememberedValue()
                    if (inputsChanged || buttonAction === empty) {
                        // A new button action is built only when one of its four inputs changes;
                        // otherwise the remembered one is reused, so the button keeps the same
                        // handler across recompositions.
                        buttonAction = PagerButtonAction(pagerState, onAction, onResult, navState)
                        composer.updateRememberedValue(buttonAction)
                    }
                    val onButtonClick = buttonAction as Function0<Unit>
                    composer.endReplaceGroup()
                    val horizontalPadding = 16f
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding, 0.0f, 2)
                            .j(androidx.compose.foundation.layout.d_2.a), 48f
                    )
                    // The button is 16f inset on each side, fills the width, is 48f tall, and
                    // takes its colours from the secondary button colour with the on-accent colour
                    // for its content.
                    dq.p_2.a(
                        onButtonClick, buttonModifier, false, null,
                        t0.u_2.a(ThemeColors.buttonSecondary, ColorTokens.onAccent, composer, 12), null, null, null,
                        null, PickerComposables.buttonContent, composer, 805306416, 492
                    )
                    // A bottom gap of 16f is added before the column closes.
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.d_2.c(modifier, horizontalPadding), composer
                    )
                    composer.endNode()
                }
            }

            // Here firstArg is the country item, secondArg the player, thirdArg the close callback
            // and fourthArg the click callback.
            3 -> {
                val composer = composerObj as Composer
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same fill-width modifier is given to the outer column and to the box
                    // that stacks the close button on top of the video.
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val columnPolicy = c0.y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(fillMaxWidth)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        composer.updateRememberedValue(columnKey); composer.apply(columnKey, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val boxPolicy = c0.r_2.e(Alignment.TopStart, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        composer.updateRememberedValue(boxKey); composer.apply(boxKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // The view factory is keyed on the player instance. Passing a different player
                    // builds a new factory, while the same player keeps the remembered one across
                    // recompositions.
                    composer.startReplaceGroup(2006782331)
                    val player = secondArg as q5.p_2
                    val playerChanged = composer.changedInstance(player)
                    var viewFactory = composer.rememberedValue()
                    if (playerChanged || viewFactory === empty) {
                        viewFactory = PlayerViewFactory(player, 1)
                        composer.updateRememberedValue(viewFactory)
                    }
                    val factory = viewFactory as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // The remembered factory is passed to the view interop call together with a
                    // modifier derived from fillMaxWidth.
                    androidx.compose.ui.viewinterop.a_2.b(
                        factory, androidx.compose.foundation.layout.a_2.a(fillMaxWidth), null, composer, 48, 4
                    )
                    // The scrim is black at 0.4f alpha. It is passed with a circle shape, the
                    // top-end position and the close callback from thirdArg, so the close control
                    // sits over the video's corner.
                    val scrim = p1.x_2.b(p1.x_2.b, 0.4f, 14)
                    val circleShape = i0.e_2.a
                    val topEnd = boxScope.a(modifier, Alignment.TopEnd)
                    h3_2.b(
                        0.0f, 24576, 996, scrim, 0L, null, CountryItemContent.iconContent, topEnd,
                        thirdArg as Function0<Unit>, circleShape, composer, null, false
                    )
                    // Closing the box here stacks the title, description and button below the
                    // video inside the outer column.
                    composer.endNode()
                    val horizontalPadding = 16f
                    com.bumptech.glide.c_2.g(
                        androidx.compose.foundation.layout.d_2.c(modifier, horizontalPadding), composer
                    )
                    // The item's titleRes and descriptionRes are resolved as string resources on
                    // each composition, so a locale change updates both texts.
                    val item = firstArg as CountryItem
                    val title = f1_2.I(item.titleRes, composer)
                    val typography = u4_2.a
                    val titleStyle = (composer.consume(typography) as t4_2).g
                    val textColor = ThemeColors.textPrimary
                    // Title and description share the text colour, the 16f side padding, full
                    // width and the b3.i_2(3) argument; they differ only in style, g for the title
                    // and k for the description.
                    m4_2.b(
                        title,
                        androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding, 0.0f, 2).j(fillMaxWidth),
                        textColor, 0L, null, null, null, 0L, null, b3.i_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 48, 0, 65016
                    )
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifier, 8f), composer)
                    val description = f1_2.I(item.descriptionRes, composer)
                    val descriptionStyle = (composer.consume(typography) as t4_2).k
                    m4_2.b(
                        description,
                        androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding, 0.0f, 2).j(fillMaxWidth),
                        textColor, 0L, null, null, null, 0L, null, b3.i_2(3), 0L, 0, false, 0, 0, null,
                        descriptionStyle, composer, 48, 0, 65016
                    )
                    // The button is padded 16f on all sides, fills the width, is 56f tall and has
                    // a 30f rounded shape.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.c_2.g(modifier, horizontalPadding).j(fillMaxWidth), 56f
                    )
                    val buttonColors = t0.u_2.a(ThemeColors.buttonPrimary, 0L, composer, 14)
                    val buttonShape = i0.e_2.a(30f)
                    composer.startReplaceGroup(1894362181)
                    val onClick = fourthArg as Function1<Any?, Unit>
                    // Both comparisons always run because of or. A change to either the click
                    // callback or the item rebuilds the action, so a click never reports a stale
                    // item.
                    val clickChanged = composer.changed(onClick) or composer.changed(item)
                    var clickAction = composer.rememberedValue()
                    if (clickChanged || clickAction === empty) {
                        clickAction = CallbackRunner(14, onClick, item)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onButtonClick = clickAction as Function0<Unit>
                    composer.endReplaceGroup()
                    dq.p_2.a(
                        onButtonClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                        CountryItemContent.buttonContent, composer, 805306416, 484
                    )
                    // This closes the outer column, the last node opened in this branch.
                    composer.endNode()
                }
            }

            // Kind 4: LimitedDealBanner
            else -> {
                // This branch neither reads flags nor checks skipping, so its body runs every time
                // invoke is called for kind 4.
                val composer = composerObj as Composer
                // The coroutine scope is created once and stored in a remembered
                // CompositionScopedCoroutineScopeCanceller. As a remember observer, that holder
                // cancels the scope when this slot leaves composition, so work started from a deal
                // click stops with the banner.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val coroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val holder = CompositionScopedCoroutineScopeCanceller(coroutineScope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // Reading the state's value during composition subscribes this scope to it, so a
                // new HomeUiState recomposes the banner with its current limitedDeal.
                val limitedDeal = ((secondArg as MutableState).value as HomeUiState).limitedDeal
                composer.startReplaceGroup(-709302048)
                val viewModel = fourthArg as HomeViewModel
                // The view model and the scope are compared by instance and the list state with
                // changed; all three checks run because or does not short-circuit.
                val scopeChanged = composer.changedInstance(viewModel) or composer.changedInstance(coroutineScope)
                val listState = firstArg as d0.c0_2
                val inputsChanged = scopeChanged or composer.changed(listState)
                var dealAction = composer.rememberedValue()
                if (inputsChanged || dealAction === empty) {
                    // The deal action captures the view model, the remembered scope and the list
                    // state, together with the code 6.
                    dealAction = DealClickAction(viewModel, coroutineScope, listState, 6)
                    composer.updateRememberedValue(dealAction)
                }
                val onDealClick = dealAction as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-709293020)
                val context = thirdArg as Context
                // The context action is rebuilt only when a different Context instance arrives,
                // and otherwise reuses the remembered one.
                val contextChanged = composer.changedInstance(context)
                var contextAction = composer.rememberedValue()
                if (contextChanged || contextAction === empty) {
                    contextAction = NavHostBuilder(context, 18)
                    composer.updateRememberedValue(contextAction)
                }
                val onContextAction = contextAction as Function0<Unit>
                composer.endReplaceGroup()
                // The current deal and both remembered actions are passed with a null modifier
                // argument and a changed mask of 0.
                LimitedDealBannerKt.LimitedDealBanner(limitedDeal, onDealClick, onContextAction, null, composer, 0)
            }
        }
        // Every branch draws only through the composer, so invoke always returns Unit whichever
        // kind ran.
        return Unit
    }
}
