/*
 * One object serves as many unrelated callbacks, chosen by what it holds in target and by kind. It
 * can be an interstitial, app open, native or rewarded ad listener that forwards to an adapter's
 * listener or a loader's callback, a set of pager position queries, the tab switcher of the manual
 * tools view, a reward info, a Parcel writer, a class lookup through a ClassLoader, or a caption
 * descriptor parser. Each member casts target to the one type it needs, so calling a member on an
 * instance holding another type throws ClassCastException. Only the three ad callbacks without
 * arguments and toString read kind.
 */
package app.wrapper

import adcontext.AdContext
import android.app.Dialog
import android.os.Parcel
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillId
import androidx.appcompat.widget.j4_2
import androidx.compose.foundation.lazy.layout.m_2
import callbacks.CallbackTarget
import cancel.CancelListener
import collections.ListUtils
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.rewarded.RewardItem
import com.mbridge.msdk.out.RewardInfo
import com.vungle.ads.e0_2
import com.vungle.ads.e1_2
import com.vungle.mediation.VungleInterstitialAdapter
import completion.FinishListener
import components.BindingFactory
import components.CollectionBinding
import descriptors.Descriptor
import di.CachedProvider
import dialogs.DialogHandler
import dialogs.ModelDialog
import encoding.TextCharsets
import errors.DisplayUtils
import factories.ComponentFactory
import functions.MapFunction
import graphics.GraphicsPath
import graphics.OutlineShape
import graphics.PathOutline
import graphics.ShapeOutline
import id.AppOpenAdLoader
import id.NativeAdLoader
import id.RewardedAdLoader
import inject.ValueProvider
import java.util.Collections
import layout.Remeasurement
import loading.ClassLoading
import lookup.ClassLookupResult
import media.FormatBuilder
import models.LabelProvider
import models.ModelSelectionState
import models.RewardItemAdapter
import naming.ClassIdentifier
import notifiers.FinishNotifier
import operators.CombineOperator
import pager.PageInfo
import pager.PageLayout
import pager.PagerController
import parsing.ByteParser
import reflection.KotlinClassFactory
import rewarded.RewardedAdManager
import app.remove.viewmodel.BaseActivity
import session.SessionHost
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ManualToolsView
import state.AiArtViewModel
import state.DefaultFormatList
import state.EmptyState
import state.MapResult
import tabs.TabSelectionListener
import text.RegexMatch
import text.StringUtils
import unit.Direction
import unit.ScreenDensity
import unit.TextUnitTypes
import unit.TextUnits

// kind selects which type the wrapped target has and which callback behavior applies
/** Kinds and members the shrinker merged into TypedAdapter that no caller in the build uses, moved here verbatim. */
class TypedAdapterMerged(@JvmField val kind: Int) :
    RewardItem,
    LabelProvider,
    m_2,
    CancelListener,
    TabSelectionListener,
    DialogHandler,
    FinishListener,
    PAGAppOpenAdInteractionListener,
    PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener,
    MapFunction<Any?, Any?>,
    OutlineShape,
    CallbackTarget,
    e0_2 {

    /**
     * This is what every member casts to its own type. createBuilder and getSettings are the only
     * readers that accept null here; every other reader throws on null.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Fixes kind 2 for a held RegexMatch, which getMatch hands back.
     */
    constructor(match: RegexMatch) : this(2) {
        this.target = match
    }

    /**
     * Fixes kind 9 with a fresh ModelSelectionState, which the set methods fill and getSettings
     * returns.
     */
    constructor() : this(9) {
        target = ModelSelectionState()
    }

    private fun doNothing() {}

    /**
     * Wraps the single argument in a one-element array for the held CombineOperator's combiner and
     * returns the combiner's result.
     */
    override fun apply(t: Any?): Any? {
        return (target as CombineOperator).combiner.apply(arrayOf<Any?>(t))
    }

    /**
     * Ignores size, direction and density, so the outline is always the held path.
     */
    override fun createOutline(size: Long, direction: Direction, density: ScreenDensity): ShapeOutline {
        return PathOutline(target as GraphicsPath)
    }

    /**
     * These interstitial callbacks forward each event to the held adapter's mediation listener,
     * passing the adapter itself as the source; a null listener drops the event.
     */
    override fun onAdEnd(p0: com.vungle.ads.p_2) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationInterstitialListener?.onAdClosed(adapter)
    }

    override fun onAdFailedToPlay(p0: com.vungle.ads.p_2, error: e1_2) {
        VungleMediationAdapter.getAdError(error).toString()
    }

    override fun onAdStart(p0: com.vungle.ads.p_2) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationInterstitialListener?.onAdOpened(adapter)
    }

    override fun onAdImpression(p0: com.vungle.ads.p_2) {}

    override fun onAdClicked(p0: com.vungle.ads.p_2) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationInterstitialListener?.onAdClicked(adapter)
    }

    override fun onAdLeftApplication(p0: com.vungle.ads.p_2) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationInterstitialListener?.onAdLeftApplication(adapter)
    }

    override fun onAdFailedToLoad(p0: com.vungle.ads.p_2, error: e1_2) {
        // The error is converted once, and that same converted object is what the listener
        // receives.
        val adError = VungleMediationAdapter.getAdError(error)
        adError.toString()
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationInterstitialListener?.onAdFailedToLoad(adapter, adError)
    }

    override fun onAdLoaded(p0: com.vungle.ads.p_2) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationInterstitialListener?.onAdLoaded(adapter)
    }

    /**
     * A null dialog is ignored.
     */
    override fun handleDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    /**
     * Returns the held PagerController's page count; w, x and j below read its last index, scroll
     * offset and first visible page from the same controller.
     */
    override fun a(): Int {
        return (target as PagerController).pageCount()
    }

    /**
     * The check throws IllegalStateException with the CollectionBinding class name when target is
     * null.
     */
    fun createBuilder(): j4_2 {
        val monitor = checkNotNull(
            target as CollectionBinding?
        ) { "${CollectionBinding::class.java.canonicalName} must be set" }

        val builder = j4_2(1)
        // b and c wrap BindingFactory kinds 0 and 2 in CachedProvider.of, while d holds kind 1
        // unwrapped. e to h receive these same three objects and differ only in their
        // ComponentFactory kind (2, 3, 0, 1).
        builder.b = CachedProvider.of(BindingFactory(monitor, 0))
        val notifier = CachedProvider.of(BindingFactory(monitor, 2))
        builder.c = notifier
        val intentFactory = BindingFactory(monitor, 1)
        builder.d = intentFactory
        // notifier and intentFactory are the very objects stored in c and d, so e is built from
        // the same inputs as f to h.
        builder.e = CachedProvider.of(ComponentFactory(builder.b as ValueProvider, notifier, intentFactory, 2))
        builder.f = CachedProvider.of(
            ComponentFactory(builder.b as ValueProvider, builder.c as ValueProvider, builder.d as BindingFactory, 3)
        )
        builder.g = CachedProvider.of(
            ComponentFactory(builder.b as ValueProvider, builder.c as ValueProvider, builder.d as BindingFactory, 0)
        )
        builder.h = CachedProvider.of(
            ComponentFactory(builder.b as ValueProvider, builder.c as ValueProvider, builder.d as BindingFactory, 1)
        )
        return builder
    }

    /**
     * Pairs the held view model's map with a fresh EmptyState; checkCondition receives whether
     * that map is empty before the map is stored.
     */
    fun createResult(): MapResult {
        val value = (target as AiArtViewModel).toMap()
        val value2 = EmptyState()
        val result = MapResult()
        AdContext.checkCondition(value.isEmpty())
        result.map = value
        result.emptyState = value2
        return result
    }

    /**
     * Index 0 shows the brush group and hides the lasso group (visibility 0 is VISIBLE, 8 is
     * GONE), and 1 does the reverse. Index 2 hides the lasso group, makes brush plus and minus
     * INVISIBLE (4, which keeps their space) and shows the slider, leaving the brush group as it
     * was. Any other index changes no visibility but still runs the steps below.
     */
    override fun onTabSelected(index: Int) {
        val view = target as ManualToolsView
        when (index) {
            0 -> {
                view.views.brushGroup.visibility = 0
                view.views.lassoGroup.visibility = 8
            }
            1 -> {
                view.views.brushGroup.visibility = 8
                view.views.lassoGroup.visibility = 0
            }
            2 -> {
                view.views.lassoGroup.visibility = 8
                view.views.brushPlus.visibility = 4
                view.views.brushMinus.visibility = 4
                view.views.slider.visibility = 0
            }
        }
        // updateTools runs after the visibility change and before the listener, so the listener is
        // called with the tools already switched.
        view.updateTools()

        val callback = view.onTabChanged
        callback?.invoke(index)
    }

    /**
     * The label is the cancel string taken from the held activity's resources.
     */
    override fun getLabel(): String {
        return (target as BaseActivity).getString(R.string.common_cancel)
    }

    /**
     * Jumps the pager to page index plus a pixel offset, which becomes a fraction of one page with
     * spacing. For example, offset 150 with pageSizeWithSpacing 600 gives 0.25. The pending scroll
     * is then cleared, and a remeasure is forced only when a Remeasurement is present.
     */
    override fun m(index: Int, offset: Int) {
        val state = target as PagerController
        val current = offset.toFloat() / state.pageSizeWithSpacing()
        val carouselState = state.scrollPosition
        carouselState.page.setIntValue(index)
        carouselState.pageRange.update(index)
        carouselState.offsetFraction.setFloatValue(current)
        carouselState.pendingScroll = null
        (state.remeasurement.value as Remeasurement?)?.forceRemeasure()
    }

    fun getMatch(): RegexMatch {
        return target as RegexMatch
    }

    override fun o(index: Int): Float {
        val controller = target as PagerController
        // The visible page is found by its index field, not by its position in the list.
        val pageInfo = (controller.layoutInfo().visiblePages as List<*>)
            .find { (it as PageInfo).index == index } as PageInfo?
        if (pageInfo == null) {
            // A page that is not visible gets an estimate from its distance to the current page.
            // For example, current page 2, index 5, page size 500, spacing 20, offset fraction
            // 0.25 and pageSizeWithSpacing 520 give 3 × 520 − 0.25 × 520 = 1430.
            val pagesAway = (index - controller.currentPage()).toFloat()
            val pageSize = controller.pageSize()
            return pagesAway * ((controller.layoutConfig.value as PageLayout).spacing + pageSize) -
                controller.scrollPosition.offsetFraction.getFloatValue() * controller.pageSizeWithSpacing()
        }
        return pageInfo.offset
    }

    /**
     * Kind 12 treats the held object as an app open loader, 13 as a native loader, and any other
     * kind as a rewarded loader; a null adCallback drops the event.
     */
    override fun onAdClicked() {
        when (kind) {
            12 -> (target as AppOpenAdLoader).adCallback?.reportAdClicked()
            13 -> (target as NativeAdLoader).adCallback?.reportAdClicked()
            else -> (target as RewardedAdLoader).adCallback?.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            12 -> (target as AppOpenAdLoader).adCallback?.onAdClosed()
            // A native ad reports no close.
            13 -> {}
            else -> (target as RewardedAdLoader).adCallback?.onAdClosed()
        }
    }

    /**
     * For app open and rewarded loaders, opening is reported before the impression, and neither is
     * reported when no callback is set; a native ad reports only the impression.
     */
    override fun onAdShowed() {
        when (kind) {
            12 -> {
                val loader = target as AppOpenAdLoader
                val callback = loader.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    loader.adCallback!!.reportAdImpression()
                }
            }
            13 -> (target as NativeAdLoader).adCallback?.reportAdImpression()
            else -> {
                val loader = target as RewardedAdLoader
                val callback = loader.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    loader.adCallback!!.reportAdImpression()
                }
            }
        }
    }

    override fun onCancel() {
        (target as RewardedAdManager).cancel()
    }

    /**
     * The listener, cast to FinishNotifier, is notified only when the session has both a handler
     * and a listener; in every other case nothing is sent.
     */
    override fun onFinish() {
        val dialogEvents = (target as SessionHost).session
        val handler = dialogEvents.handler
        if (handler != null) {
            val listener = dialogEvents.listener
            if (listener != null) {
                handler.task.result
                (listener as FinishNotifier).notifyFinished()
            }
        }
    }

    override fun v(p0: Int): Boolean {
        return false
    }

    override fun w(): Int {
        return (target as PagerController).lastIndex
    }

    override fun x(): Int {
        return (target as PagerController).scrollOffset
    }

    /**
     * The amount text is read as an int, with any failure mapped to 0: "10" gives 10, while "2.5"
     * gives 0.
     */
    override fun getAmount(): Int {
        return try {
            Integer.parseInt((target as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            0
        }
    }

    override fun getType(): String {
        return (target as RewardInfo).rewardName
    }

    /**
     * The reward is wrapped in RewardItemAdapter kind 5 before it goes to the rewarded loader's
     * callback, if one is set.
     */
    override fun onUserEarnedReward(item: PAGRewardItem) {
        val rewardItem = RewardItemAdapter(item, 5)
        (target as RewardedAdLoader).adCallback?.onUserEarnedReward(rewardItem)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String) {
        DisplayUtils.createError(code, "Failed to reward user: $message").toString()
    }

    // Setters for the wrapped ModelSelectionState
    fun setStepSize(value: Float?) {
        (target as ModelSelectionState).stepSize = value
    }

    fun setScale(value: Float?) {
        (target as ModelSelectionState).scale = value
    }

    fun setStartIndex(value: Int?) {
        (target as ModelSelectionState).startIndex = value
    }

    fun setEndIndex(value: Int?) {
        (target as ModelSelectionState).endIndex = value
    }

    fun setTextColor(value: Int?) {
        (target as ModelSelectionState).textColor = value
    }

    fun setBackgroundColor(value: Int?) {
        (target as ModelSelectionState).backgroundColor = value
    }

    fun setStrokeColor(value: Int?) {
        (target as ModelSelectionState).strokeColor = value
    }

    fun setFillColor(value: Int?) {
        (target as ModelSelectionState).fillColor = value
    }

    fun setEnabled(value: Boolean?) {
        (target as ModelSelectionState).enabled = value
    }

    fun setVisible(value: Boolean?) {
        (target as ModelSelectionState).visible = value
    }

    fun setSelected(value: Boolean?) {
        (target as ModelSelectionState).selected = value
    }

    /**
     * Replaces the held object, for example with the CollectionBinding that createBuilder needs,
     * and leaves kind unchanged.
     */
    fun setTarget(value: CollectionBinding?) {
        target = value
    }

    /**
     * Returns null only when null is held; any other type besides ModelSelectionState throws
     * ClassCastException.
     */
    fun getSettings(): ModelSelectionState? {
        return target as ModelSelectionState?
    }

    fun getAutofillId(): AutofillId {
        return target as AutofillId
    }

    /**
     * writeByte and writeFloat write into the held Parcel, and writeTextUnit builds on them.
     */
    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes a type code (0, 1 or 2), followed by the float value unless the raw type is zero
    fun writeTextUnit(value: Long) {
        // For example, a value of raw type 0 writes only byte 0, and one matching the first
        // compared type writes byte 1 and then its float. Any other non-zero type writes byte 0
        // followed by the float.
        val type = TextUnits.rawType(value)
        val isZeroType = TextUnitTypes.isSame(type, 0L)
        var code = 0
        if (!isZeroType) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!TextUnitTypes.isSame(TextUnits.rawType(value), 0L)) {
            writeFloat(TextUnits.value(value))
        }
    }

    /**
     * Returns the index of the first entry in the held controller's visible page list.
     */
    override fun j(): Int =
        (ListUtils.first((target as PagerController).layoutInfo().visiblePages as List<*>) as PageInfo).index

    /**
     * These factories build TypedAdapter, not this class: kind 23 holds an AutofillId, and kind 4
     * holds a float RangeInfo with the given bounds and current value.
     */
    companion object {
        @JvmStatic
        fun fromAutofillId(autofillId: AutofillId): TypedAdapter {
            return TypedAdapter(autofillId, 23)
        }

        @JvmStatic
        fun fromRange(min: Float, max: Float, current: Float): TypedAdapter {
            val rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT,
                min,
                max,
                current
            )
            return TypedAdapter(rangeInfo, 4)
        }
    }


    /**
     * Kind 8 appends the held ModelDialog to the default text; a kind 8 instance holding any other
     * type throws here.
     */
    override fun toString(): String {
        return if (kind == 8) {
            "${super.toString()}{fragment=${target as ModelDialog}}"
        } else {
            super.toString()
        }
    }

    /**
     * Turns a class id into a binary name for the held ClassLoader. Dots in the relative name
     * become $, and a non-root package is prefixed with a dot, so package a.b with relative name
     * Outer.Inner gives "a.b.Outer$Inner". A class that does not load, or one KotlinClassFactory
     * returns null for, gives null; a found class is wrapped with kind 28.
     */
    fun resolveClass(classId: ClassIdentifier): ClassLookupResult? {
        val nestedClassName = StringUtils.replaceChar(classId.relativeName().asString(), '.', '$')
        val className = if (!classId.packageName().isRoot()) {
            "${classId.packageName()}.$nestedClassName"
        } else {
            nestedClassName
        }
        val resolvedClass = ClassLoading.tryLoadClass(target as ClassLoader, className)
        var result: ClassLookupResult? = null
        if (resolvedClass != null) {
            val kotlinClass = KotlinClassFactory.create(resolvedClass)
            if (kotlinClass != null) {
                result = ClassLookupResult(kotlinClass, 28)
            }
        }
        return result
    }

    // Reads caption service entries from a descriptor with tag 134; otherwise the wrapped list is returned
    fun parseClosedCaptions(data: Descriptor): List<*> {
        // Each pass reads one descriptor as a tag byte, a length byte and a body, then jumps to
        // the end of that body, so unknown tags and any unread bytes are passed over.
        val buffer = ByteParser(data.payload as ByteArray)
        var formats: List<*> = target as DefaultFormatList<*>
        while (buffer.bytesLeft() > 0) {
            val type = buffer.readUnsignedByte()
            val size = buffer.readUnsignedByte()
            val nextPosition = buffer.position + size
            // Each tag 134 replaces the list with a new one, so the result holds only the entries
            // of the last such descriptor; without one, the held default list is returned.
            if (type == 134) {
                val list = ArrayList<Any?>()
                formats = list
                // The low five bits give the entry count, so there are at most 31 entries.
                val count = buffer.readUnsignedByte() and 31
                (0 until count).forEach { _ ->
                    val language = buffer.readString(3, TextCharsets.DEFAULT)
                    val typeAndFlags = buffer.readUnsignedByte()
                    // A set top bit selects CEA-708 with the low six bits as the channel; a clear
                    // one selects CEA-608 with channel 1. For example, 130 gives CEA-708 on
                    // channel 2, and 5 gives CEA-608 on channel 1.
                    val isCea708 = typeAndFlags and 128 != 0
                    val sampleMime = if (isCea708) "application/cea-708" else "application/cea-608"
                    val accessibilityChannel = if (isCea708) typeAndFlags and 63 else 1
                    // For CEA-708, bit 64 of this byte becomes the one-byte initialization data:
                    // [1] when set, [0] when clear. The byte after it is skipped for both
                    // standards.
                    val flags = buffer.readUnsignedByte().toByte()
                    buffer.skipBytes(1)
                    val closedCaptionData = if (isCea708) {
                        Collections.singletonList(if (flags.toInt() and 64 != 0) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = sampleMime
                    builder.language = language
                    builder.accessibilityChannel = accessibilityChannel
                    builder.initializationData = closedCaptionData
                    list.add(androidx.media3.common.b_2(builder))
                }
            }
            buffer.setPosition(nextPosition)
        }
        return formats
    }
}
