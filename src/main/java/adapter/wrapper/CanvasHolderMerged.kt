/*
 * Wraps one delegate object in target and exposes many unrelated roles over it. Most overrides and
 * helpers cast target to the class that role needs and forward to it, so a call fails with a
 * ClassCastException unless the instance was built with a matching delegate. The constructors pick
 * the delegate: an Int type builds one, a Resources instance backs the track-naming helpers, and a
 * boolean, an audio config or content URIs build others. The track helpers call one another and
 * read every string from the Resources delegate. The ad callbacks forward to listeners held by the
 * delegate, and skip the call when no listener is set.
 */
package adapter.wrapper

import an.r_2
import android.content.ClipDescription
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.n2_2
import androidx.core.view.ViewCompat
import coil.memory.MemoryCache
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.behavior.SwipeDismissBehavior
import com.unity3d.services.core.webview.WebView
import com.unity3d.services.store.gpbl.proxies.uc.HsEXkfArgLMtj
import com.vungle.ads.e1_2
import com.vungle.mediation.VungleInterstitialAdapter
import view.traversal.m2_2
import view.traversal.t1_2
import view.traversal.x_2
import f4.s_2
import gateway.v1.AdResponseOuterClass.AdResponse
import gateway.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration
import app.fragments.i0_2
import j0.b1_2
import j0.c1_2
import j0.x0_2
import j5.h0_2
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.util.Locale
import app.flow.ops.j1_2
import m5.u_2
import app.util.w_2
import mh.y_2
import n0.m0_2
import n7.d3_2
import n7.g1_2
import n7.g3_2
import n7.h3_2
import n7.j2
import n7.o0_2
import nl.r1_2
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import ixvelio.app.remove.R
import app.util7.v_2
import w2.a0_2

// Shared holder: [type] selects the role, [target] is the object each role delegates to.
/** Roles the shrinker merged into CanvasHolder that its callers in the build do not use, moved here verbatim. */
class CanvasHolderMerged : s_2, i0_2, PAGInterstitialAdInteractionListener, RewardItem, x_2, iv.b_2, b1_2, j9.g_2,
    com.vungle.ads.l_2, n2_2, w_2 {
    /**
     * Type 25 gets an ag.m_2 built around this instance, which hintFlowFor needs. Every other type
     * gets c4.h_2 built with 4, which is the delegate applyFlag casts to.
     */
    constructor(type: Int) {
        this.type = type
        this.target = when (type) {
            25 -> ag.m_2(this)
            else -> c4.h_2(4)
        }
    }

    /**
     * finish, cancel, complete, reset and buildDiagnosticConfig all need target to be an r1_2, and
     * each forwards to one of its methods.
     */
    fun finish() = (target as r1_2).e()

    /**
     * Asks the m0_2 delegate for a result with both false flags fixed. The delegate is then set to
     * Cursor when q2.i0_2.b accepts that result and to Selection otherwise.
     */
    fun updateSelection(value: a0_2, cursorPosition: Long, isText: Boolean, adjustment: y_2) {
        val tabInfo = m0_2.a(target as m0_2, value, cursorPosition, isText, false, adjustment, false)
        val cursorType = if (q2.i0_2.b(tabInfo)) x0_2.Cursor else x0_2.Selection
        (target as m0_2).n(cursorType)
    }

    /**
     * Replaces dialog.m. The previous one is removed from dialog.f.W first, so the old and new
     * ones are never registered together. The new one is built from the insets, applied to the
     * window and registered, and the insets are returned unchanged.
     */
    override fun W(view: View, windowInsets: m2_2): m2_2 {
        var dialog = target as ie.f_2
        dialog.m?.let { dialog.f.W.remove(it) }
        dialog.m = ie.e_2(dialog.i, windowInsets)
        dialog.m!!.e(dialog.getWindow())
        dialog.f.r(dialog.m!!)
        return windowInsets
    }

    override fun a(value: Int) {}

    /**
     * Creates the webview object through the factory delegate, then has qr.a_2.o present it as the
     * boundary interface.
     */
    override fun b(webView: WebView): WebViewProviderBoundaryInterface =
        qr.a_2.o(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface

    /**
     * Lookups always return null, so only writes through d reach the delegate.
     */
    override fun c(key: MemoryCache.Key): j9.b_2? = null

    /**
     * Measures the bitmap with n_2.m and hands that size, with the key, bitmap and extras, to the
     * j9.h_2 delegate.
     */
    override fun d(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any?>) {
        val size = com.facebook.appevents.n_2.m(bitmap)
        (target as j9.h_2).g(key, bitmap, map, size)
    }

    /**
     * Clears every pending callback on the popup's handler, then finds the showing entry whose b
     * is this menu. If one is found, it schedules t1_2 with the entry after it (null when the menu
     * is last) 200 ms later. If the menu is not showing, nothing is scheduled, but the earlier
     * callbacks are still cleared.
     */
    override fun e(menu: m.j, item: m.l_2) {
        val popup = target as m.d_2
        popup.f.removeCallbacksAndMessages(null)
        val showingMenus = popup.h
        var index = -1
        for (i in 0 until showingMenus.size) {
            if (menu === (showingMenus.get(i) as m.c_2).b) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        val nextInfo = if (nextIndex < showingMenus.size) showingMenus.get(nextIndex) as m.c_2 else null
        val runnable = t1_2(this, nextInfo, item, menu, 1, false)
        // posted with the menu as token so a later hover can cancel it
        popup.f.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Maps a key to a command number by checking modifiers in a fixed order: Shift+Ctrl first,
     * then Ctrl without Shift, then Shift without Ctrl, then Alt alone. A key therefore matches
     * one table at most. For example, key j0.r1_2.i gives 35 with Shift+Ctrl and 4 with Ctrl only.
     */
    override fun f(keyEvent: KeyEvent): Int {
        var command = 0
        if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
            val keyCode = v_2.b(keyEvent.keyCode)
            when {
                z1.a_2.b(keyCode, j0.r1_2.i) -> command = 35
                z1.a_2.b(keyCode, j0.r1_2.j) -> command = 36
                z1.a_2.b(keyCode, j0.r1_2.k) -> command = 38
                z1.a_2.b(keyCode, j0.r1_2.l) -> command = 37
            }
        } else if (keyEvent.isCtrlPressed) {
            val keyCode = v_2.b(keyEvent.keyCode)
            when {
                z1.a_2.b(keyCode, j0.r1_2.i) -> command = 4
                z1.a_2.b(keyCode, j0.r1_2.j) -> command = 3
                z1.a_2.b(keyCode, j0.r1_2.k) -> command = 6
                z1.a_2.b(keyCode, j0.r1_2.l) -> command = 5
                z1.a_2.b(keyCode, j0.r1_2.c) -> command = 20
                z1.a_2.b(keyCode, j0.r1_2.t) -> command = 23
                z1.a_2.b(keyCode, j0.r1_2.s) -> command = 22
                z1.a_2.b(keyCode, j0.r1_2.h) -> command = 43
            }
        } else if (keyEvent.isShiftPressed) {
            val keyCode = v_2.b(keyEvent.keyCode)
            when {
                z1.a_2.b(keyCode, j0.r1_2.o) -> command = 41
                z1.a_2.b(keyCode, j0.r1_2.p) -> command = 42
            }
        } else if (keyEvent.isAltPressed) {
            val keyCode = v_2.b(keyEvent.keyCode)
            when {
                z1.a_2.b(keyCode, j0.r1_2.s) -> command = 24
                z1.a_2.b(keyCode, j0.r1_2.t) -> command = 25
            }
        }
        // Zero means no table matched, so the c1_2 delegate decides.
        return if (command != 0) command else (target as c1_2).f(keyEvent)
    }

    override fun g(): Array<String> =
        (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    override fun getAmount(): Int = (target as PAGRewardItem).rewardAmount
    override fun getType(): String = (target as PAGRewardItem).rewardName

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        qr.a_2.o(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    fun buildAdResponse(): AdResponse = (target as nl.n_2).build() as AdResponse
    fun buildDiagnosticConfig(): DiagnosticEventsConfiguration =
        (target as r1_2).build() as DiagnosticEventsConfiguration

    /**
     * Only a true value reaches the builder. A false value leaves the builder untouched.
     */
    fun applyFlag(flag: Int, flagValue: Boolean) {
        val builder = target as c4.h_2
        if (flagValue) builder.g(flag)
    }

    /**
     * When format.c is non-empty and differs from the constant, it is read as a locale (a language
     * tag from API 21, the Locale constructor before that). Its name is then rendered in the
     * display locale. That label is joined with the role labels, and if both are empty the result
     * is format.b or an empty string.
     */
    fun getTrackLabel(format: androidx.media3.common.b_2): String {
        var languageName = ""
        if (!TextUtils.isEmpty(format.c) && HsEXkfArgLMtj.DvxXiPLykhzYU != format.c) {
            val language = format.c
            val languageLocale =
                if (u_2.a >= 21) Locale.forLanguageTag(language!!) else Locale(language!!)
            val defaultDisplayLocale =
                if (u_2.a >= 24) Locale.getDefault(Locale.Category.DISPLAY) else Locale.getDefault()
            languageName = languageLocale.getDisplayName(defaultDisplayLocale)
            if (!TextUtils.isEmpty(languageName)) {
                languageName = try {
                    // Offset past the first code point, so a surrogate pair is upper-cased as one
                    // character; for example, "français" becomes "Français".
                    val cNSOffset: Int = languageName.offsetByCodePoints(0, 1)
                    languageName.substring(0, cNSOffset).uppercase(defaultDisplayLocale) +
                            languageName.substring(cNSOffset)
                } catch (ignored: IndexOutOfBoundsException) {
                    // If the name cannot be split, it is kept as rendered.
                    languageName
                }
            }
        }
        var resultString: String = joinNonEmpty(languageName, getRoleFlagLabels(format))
        if (TextUtils.isEmpty(resultString)) {
            resultString =
                if (TextUtils.isEmpty(format.b)) "" else format.b!!
        }
        return resultString
    }

    /**
     * Adds one label per set bit of format.e, always in this order: 2 alternate, 4 supplementary,
     * 8 commentary, and closed captions when either bit of 0x440 is set. For example, e = 6 joins
     * the alternate and supplementary labels, and e = 0 gives an empty string.
     */
    fun getRoleFlagLabels(format: androidx.media3.common.b_2): String {
        val resources = target as Resources
        var stringBuilder = ""
        if ((format.e and 2) != 0) {
            stringBuilder = joinNonEmpty(
                stringBuilder,
                resources.getString(R.string.exo_track_role_alternate)
            )
        }
        if ((format.e and 4) != 0) {
            stringBuilder = joinNonEmpty(
                stringBuilder,
                resources.getString(R.string.exo_track_role_supplementary)
            )
        }
        if ((format.e and 8) != 0) {
            stringBuilder =
                joinNonEmpty(stringBuilder, resources.getString(R.string.exo_track_role_commentary))
        }
        if ((format.e and 0x440) != 0) {
            stringBuilder = joinNonEmpty(
                stringBuilder,
                resources.getString(R.string.exo_track_role_closed_captions)
            )
        }
        return stringBuilder
    }

    /**
     * Cancels only the callbacks that e posted with this menu as token; callbacks posted for other
     * menus stay.
     */
    override fun n(menu: m.j, item: m.l_2) {
        (target as m.d_2).f.removeCallbacksAndMessages(menu)
    }

    fun getTrackName(format: androidx.media3.common.b_2): String {
        var trackType: Int = h0_2.f(format.l)
        val textTrackType: Int
        // When the lookup of format.l gives -1, the type is inferred in this order. Among the
        // codecs in format.i, split on commas, the first one that h0_2.i accepts gives 2,
        // otherwise one that h0_2.g accepts gives 1. Failing that, q or r set gives 2, and y or z
        // set gives 1. Otherwise the type is -1.
        textTrackType = if (trackType == -1) {
            val variantTrackType = format.i
            val codecsOfType = if (variantTrackType != null) {
                if (TextUtils.isEmpty(variantTrackType)) arrayOf()
                else variantTrackType.trim().split(Regex("(\\s*,\\s*)")).toTypedArray()
            } else arrayOf()
            val mimeType = codecsOfType.firstNotNullOfOrNull { codec -> h0_2.b(codec)?.takeIf { h0_2.i(it) } }
            when {
                mimeType != null -> 2
                codecsOfType.any { codec -> h0_2.b(codec)?.let { h0_2.g(it) } == true } -> 1
                format.q != -1 || format.r != -1 -> 2
                format.y != -1 || format.z != -1 -> 1
                else -> -1
            }
        } else {
            trackType
        }

        val resources = target as Resources
        var trackName: String
        if (textTrackType == 2) {
            // Type 2 joins the role labels, q×r when both are known, and the bitrate in millions:
            // h = 2500000 shows as 2.5.
            trackName = joinNonEmpty(
                getRoleFlagLabels(format),
                if (format.q == -1 || format.r == -1) "" else resources.getString(
                    R.string.exo_track_resolution,
                    format.q,
                    format.r
                ),
                if (format.h == -1) "" else resources.getString(
                    R.string.exo_track_bitrate,
                    format.h / 1000000f
                )
            )
        } else if (textTrackType == 1) {
            trackName = joinNonEmpty(
                getTrackLabel(format),
                if (format.y != -1 && format.y >= 1) when (format.y) {
                    1 -> resources.getString(R.string.exo_track_mono)
                    2 -> resources.getString(R.string.exo_track_stereo)
                    6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                    8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                    else -> resources.getString(R.string.exo_track_surround)
                } else "",
                if (format.h != -1) resources.getString(
                    R.string.exo_track_bitrate,
                    format.h / 1000000f
                ) else ""
            )
        } else {
            trackName = getTrackLabel(format)
        }
        // An empty name falls back to the unknown-track string, so the result is never empty.
        if (trackName.isEmpty()) {
            trackName = resources.getString(R.string.exo_track_unknown)
        }
        return trackName
    }

    /**
     * Reports a click only when the id.h_2 delegate holds a callback in e.
     */
    override fun onAdClicked() {
        val verifyListener = target as id.h_2
        verifyListener.e?.let { cb ->
            cb.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val verifyListener = target as id.h_2
        verifyListener.e?.onAdClosed()
    }

    override fun onAdEnd(p0: com.vungle.ads.p_2?) {}

    /**
     * Converts the ad error, then passes it with the adapter to the banner listener if one is set.
     */
    override fun onAdFailedToLoad(baseAd: com.vungle.ads.p_2?, error: e1_2?) {
        val adError = VungleMediationAdapter.getAdError(error)
        adError.toString()
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationBannerListener?.let { cb ->
            cb.onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdFailedToPlay(baseAd: com.vungle.ads.p_2, error: e1_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        adError.toString()
    }

    override fun onAdImpression(p0: com.vungle.ads.p_2?) {}

    override fun onAdLeftApplication(p0: com.vungle.ads.p_2?) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationBannerListener?.let { cb ->
            cb.onAdLeftApplication(adapter)
        }
    }

    /**
     * A finished load makes the adapter create its banner.
     */
    override fun onAdLoaded(p0: com.vungle.ads.p_2?) {
        val adapter = target as VungleInterstitialAdapter
        adapter.createBanner()
    }

    /**
     * Reports opened before impression, and does so only when a callback is set.
     */
    override fun onAdShowed() {
        val verifyListener = target as id.h_2
        verifyListener.e?.let { cb ->
            cb.onAdOpened()
            cb.reportAdImpression()
        }
    }

    override fun onAdStart(p0: com.vungle.ads.p_2?) {}

    /**
     * Load type ordinal 1 reads c's flow and ordinal 2 reads e's; any other ordinal throws. This
     * needs an instance built with type 25, whose constructor sets target to ag.m_2.
     */
    fun hintFlowFor(loadType: o0_2): j1_2 {
        val ordinal = loadType.ordinal
        val state = target as ag.m_2
        return when (ordinal) {
            1 -> (state.c as n7.h0_2).b
            2 -> (state.e as n7.h0_2).b
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * Skips empty parts and folds the rest pairwise through the exo_item_list pattern. For
     * example, ("English", "", "Commentary") gives that pattern applied to English and Commentary.
     * When every part is empty the result is "".
     */
    fun joinNonEmpty(vararg rawArray: String): String {
        var joinedString = ""
        for (str in rawArray) {
            if (!str.isEmpty()) {
                joinedString =
                    if (TextUtils.isEmpty(joinedString)) str else (target as Resources).getString(
                        R.string.exo_item_list,
                        joinedString,
                        str
                    )
            }
        }
        return joinedString
    }

    fun noOp() {}

    @Throws(IOException::class)
    fun openConnection2(): URLConnection = (target as URL).openConnection()

    /**
     * When the behavior accepts the view, the view is slid one full width off screen and hidden.
     * Direction e 0 in RTL or 1 in LTR moves it left; any other case moves it right. The behavior
     * then notifies b's onDismiss if set and reports the event handled; a refused view returns
     * false and stays in place.
     */
    override fun t(view: View): Boolean {
        val dismissBehavior = target as SwipeDismissBehavior<*>
        if (dismissBehavior.r(view)) {
            val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            val dragDirection = dismissBehavior.e
            val finalDirection = ((isRtl && dragDirection == 0) || (!isRtl && dragDirection == 1))
            ViewCompat.offsetLeftAndRight(view, if (finalDirection) -view.width else view.width)
            view.alpha = 0.0f
            (dismissBehavior.b)?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Type 19 prints its URL delegate; other types use the default text.
     */
    override fun toString(): String = when (type) {
        19 -> (target as URL).toString()
        else -> super.toString()
    }

    /**
     * A top-level class is looked up by simple name in the scope of the package fragment that
     * r_2.b1 picks for its parent name. A nested class first resolves its outer class recursively,
     * then looks up its simple name in that class's inner scope. The result is null when there is
     * no fragment, the outer class does not resolve, or the classifier is not a co.e_2.
     */
    fun resolveClass(javaClass: jo.n_2): co.e_2? {
        val fqName = javaClass.f()
        val jClass = javaClass.a
        val declaringClass = jClass.declaringClass
        val outerClass = if (declaringClass == null) null else jo.n_2(declaringClass)
        if (outerClass == null) {
            val parentName = fqName.e()
            val fragment = r_2.b1((target as po.d_2).a(parentName)) as qo.p_2?
            if (fragment != null) {
                val scope = fragment.j.d
                return scope.v(bp.f_2.e(jClass.simpleName), javaClass)
            }
            return null
        }
        val outerDescriptor = resolveClass(outerClass)
        val innerScope = outerDescriptor?.H()
        val classifier = innerScope?.d(bp.f_2.e(jClass.simpleName), lo.b_2.FROM_JAVA_LOADER)
        return classifier as? co.e_2
    }

    /**
     * Resumable by state. A g3_2 whose d carries the sign bit is reused after that bit is cleared;
     * otherwise the caller's continuation is wrapped in a new g3_2. State 0 runs the h3_2 block
     * and returns COROUTINE_SUSPENDED when it suspends, with this saved in a; state 1 finishes
     * after resumption.
     */
    fun runWithRetry(type: Int, n2: n7.n2_2, continuation: fn.c_2): Any? {
        val continuation2 = if (continuation is g3_2 && (continuation.d and Integer.MIN_VALUE) != 0) {
            continuation.also { it.d -= Integer.MIN_VALUE }
        } else g3_2(this, continuation)

        val obj = continuation2.b
        val coroutineSingletons = en.a_2.COROUTINE_SUSPENDED

        when (continuation2.d) {
            0 -> {
                bc.n_2.O(obj)
                try {
                    val block = h3_2(this, type, n2, null)
                    continuation2.a = this
                    continuation2.d = 1
                    if (gq.i0_2.k(block, continuation2) === coroutineSingletons)
                        return coroutineSingletons
                } catch (e: d3_2) {
                    // rethrow unless it was raised for this instance
                    if (e.a != this) throw e
                }
            }
            1 -> {
                val ownerRepo = continuation2.a
                try {
                    bc.n_2.O(obj)
                } catch (e: d3_2) {
                    if (e.a != ownerRepo) throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    fun mergeFrom(message: com.google.protobuf.p_2) {
        (target as nl.n_2).a(message)
    }

    fun cancel() {
        (target as r1_2).b()
    }

    fun complete() {
        (target as r1_2).c()
    }

    fun reset() {
        (target as r1_2).d()
    }
    /**
     * Type 3: the track-naming helpers need this Resources delegate.
     */
    constructor(resources: Resources) {
        this.type = 3
        this.target = resources
    }

    /**
     * Reports clicked before opened to the banner listener, if one is set.
     */
    override fun onAdClicked(p0: com.vungle.ads.p_2?) {
        val adapter = target as VungleInterstitialAdapter
        adapter.mediationBannerListener?.let { cb ->
            cb.onAdClicked(adapter)
            cb.onAdOpened(adapter)
        }
    }

    constructor(flag: Boolean) {
        this.type = 27
        this.target = b6.g_2(this, flag)
    }
    /**
     * Type 11 builds AudioAttributes from the config. Field d is applied only from API 29 and
     * field e only from API 32, so older versions skip them.
     */
    constructor(config: j5.e_2) {
        this.type = 11
        val audioAttributes =
            AudioAttributes.Builder().setContentType(config.a).setFlags(config.b)
                .setUsage(config.c)
        val sdkInt = u_2.a
        if (sdkInt >= 29) {
            j5.c_2.a(audioAttributes, config.d)
        }
        if (sdkInt >= 32) {
            j5.d_2.a(audioAttributes, config.e)
        }
        this.target = audioAttributes.build()
    }

    /**
     * Type 10 picks j4.e_2 from API 25 and lu.c_2 below that, and passes both the same three
     * arguments.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        this.type = 10
        this.target = if (Build.VERSION.SDK_INT >= 25) j4.e_2(
            contentUri, description, linkUri
        ) else lu.c_2(
            contentUri, description, linkUri
        )
    }
}
