/*
 * Static helpers reached through a companion object: colour arithmetic, conversions between
 * rectangle and float-pair types, coroutine and future bridges, a class-annotation header reader,
 * and composable functions that build their nodes directly on a Composer. Every composable follows
 * one protocol. It opens a restart group, folds the changed flags and per-argument comparisons
 * into a dirty mask, and skips to the group end when every argument reports unchanged. Otherwise
 * it emits nodes in matched startReusableNode/endNode pairs and finally registers a restart lambda
 * with the same arguments. State lives only in values remembered by the composer and in one static
 * field holding a cached check icon.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.helpers

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import an.s_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.u2_2
import androidx.core.app.q0
import androidx.fragment.app.f2_2
import bc.n_2
import app.remove.dispatch.k0_2
import app.ui.layout.o1_2
import app.ui.layout.r1_2
import app.ui.layout.r_2
import app.ui.layout.y_2
import analytics.AnalyticsProvider
import g1.v_2
import gq.i0_2
import gq.m0_2
import gq.n1_2
import gq.x1_2
import h2.e1_2
import h2.g_2
import h2.k_2
import h2.q1_2
import app.async.o0_2
import java.util.Formatter
import java.util.Locale
import jg.f1_2
import app.media.h_2
import app.media.j
import app.picker.ui.c1_2
import app.picker.ui.u0_2
import nl.f0_2
import o0.a1_2
import o0.l0_2
import o0.m1_2
import o0.q_2
import p1.p0
import p1.x_2
import q2.d0_2
import app.util2.e0_2
import app.util2.p_2
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import t0.c3_2
import t0.g2_2
import t0.h3_2
import t0.m4_2
import t0.t4_2
import t0.u4_2
import t0.z0_2
import app.remove.ui.b0_2
import uq.t0_2
import v1.u_2
import w.a0_2
import w.l1_2
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import zm.c0_2

/**
 * Functions the shrinker merged into ComposeHelpers that none of its callers use, moved here
 * verbatim; they name shrunk library classes (an, gq, h2, o0, t0, ...) no artifact has.
 */
abstract class ComposeHelpersMerged : ou.a_2 {
    companion object {

        /**
         * Forwards the value to g_2.k with a fixed second argument of 16.
         */
        @JvmStatic
        fun toPaddingModifier(q1_: q1_2): e1_2 = g_2.k(q1_, 16)

        /**
         * When a.descriptor.b() is false, the serializer is wrapped in t0_2. When it is true, the
         * same instance is returned, only cast to the nullable element type.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> wrapSerializer(a: qq.a_2<T>): qq.a_2<T?> =
            if (!a.descriptor.b()) t0_2(a) else a as qq.a_2<T?>

        /**
         * The controller is cached in the container's view tag. The first call creates and tags a
         * new one, and later calls for the same container get that instance back, as long as
         * nothing else overwrites the tag.
         */
        @JvmStatic
        fun getSpecialEffectsController(container: ViewGroup, factory: f2_2): androidx.fragment.app.m_2 {
            val tag = container.getTag(R.id.special_effects_controller_view_tag)
            if (tag is androidx.fragment.app.m_2) {
                return tag
            }

            return androidx.fragment.app.m_2(container).also {
                container.setTag(R.id.special_effects_controller_view_tag, it)
            }
        }

        // Converts the color to CIE XYZ and treats it as light when Y is above 50%.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // The value 0 (all channels and alpha zero) returns false at once without touching the
            // buffer. Opaque black still goes through the arithmetic, reaches Y = 0 and also
            // returns false.
            if (color != 0) {
                // The three-element buffer kept in v3.d_2.a is created on a thread's first call
                // and reused after that, so repeated calls do not allocate.
                val threadLocal = v3.d_2.a
                var xyz = threadLocal.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    threadLocal.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                // A buffer created just above always has length 3, so this check can only trip on
                // an array of another size stored there elsewhere.
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel goes from sRGB to linear light. Values below 0.04045 are divided by
                // 12.92; larger ones use ((c + 0.055) / 1.055)^2.4. For example, channel 128 gives
                // 0.502 and then about 0.216.
                val redSrgb = red / 255.0
                val redLinear = if (redSrgb < 0.04045) redSrgb / 12.92 else Math.pow((redSrgb + 0.055) / 1.055, 2.4)
                val greenSrgb = green / 255.0
                val greenLinear =
                    if (greenSrgb < 0.04045) greenSrgb / 12.92 else Math.pow((greenSrgb + 0.055) / 1.055, 2.4)
                val blueSrgb = blue / 255.0
                val blueLinear =
                    if (blueSrgb < 0.04045) blueSrgb / 12.92 else Math.pow((blueSrgb + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                // The Y weights sum to 1, so Y runs from 0 to 100. White gives 100, pure green
                // 71.52 (light), pure red 21.26 (dark), and grey 128 about 21.6 (dark). Alpha is
                // never read, so a translucent white still counts as light.
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                val luminance = xyz[1]
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // The threshold is strictly above half, so a colour whose Y is exactly 50 counts
                // as dark.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        suspend fun joinAll(jobs: List<n1_2>) {
            // Calls q on each job one after another in list order. An empty list returns
            // immediately.
            for (job in jobs) {
                job.q()
            }
        }

        @JvmStatic
        fun blendColorAlpha(alpha: Float, background: Int, foreground: Int): Int {
            // Only the foreground's alpha is scaled, with rounding to the nearest integer: alpha
            // 0.5 on an opaque foreground gives 127.5, which rounds to 128. The result is then
            // combined with the background by v3.d_2.b.
            return v3.d_2.b(
                v3.d_2.d(
                    foreground,
                    Math.round(Color.alpha(foreground) * alpha)
                ), background
            )
        }

        @JvmStatic
        fun lerpPair(a: b3.o_2, b: b3.o_2, progress: Float): b3.o_2 = b3.o_2(
            d0_2.c(a.a, b.a, progress),
            d0_2.c(a.b, b.b, progress)
        )

        @JvmStatic
        fun dispatchUriResult(activity: p_2, uri: Uri) {
            // The activity must implement both q0 and e0_2, or one of the casts throws. H0
            // receives the converted data before f1 is called.
            val data = j5.d0_2.a(uri)
            (activity as q0).H0(data)
            (activity as e0_2).f1()
        }

        @JvmStatic
        fun dispatchLoginUri(uri: Uri?) {
            // The first locked section only fills c_2.c, from c_2.b; if b is null, c stays null
            // and the second section does nothing.
            val lock = com.facebook.login.c_2.d
            lock.lock()
            if (com.facebook.login.c_2.c == null) {
                com.facebook.login.c_2.c = com.facebook.login.c_2.b?.b(null)
            }
            lock.unlock()

            lock.lock()
            // A RemoteException from the call is caught and dropped, so a failed delivery returns
            // normally with no trace.
            com.facebook.login.c_2.c?.let {
                try {
                    (it.a as b.a_2).a(it.b, uri, Bundle())
                } catch (unused: RemoteException) {
                }
            }
            com.facebook.login.c_2.d.unlock()
        }

        @JvmStatic
        fun updatePremiumUserProperty() {
            val analytics: AnalyticsProvider = AnalyticsProvider.getInstance()
            // The value is the string form of o0_2.m(), for example "true" or "false" when it is a
            // Boolean, passed as the is_premium property.
            val isPremium = o0_2.m().toString()
            analytics.a.zzO(null, "is_premium", isPremium, false)
        }

        @JvmStatic
        fun toAndroidRect(r: d3.i_2): Rect {
            // Fields a, b, c and d become left, top, right and bottom, in that order.
            return Rect(r.a, r.b, r.c, r.d)
        }

        @JvmStatic
        fun toAndroidIntRect(rect: o1.d_2): Rect {
            // toInt truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0; edges on
            // fractional positions can move by up to one pixel.
            return Rect(rect.a_5.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt())
        }

        @JvmStatic
        fun toAndroidRectF(rect: o1.d_2): RectF {
            // Keeps the float edges unchanged, in the same a, b, c, d to left, top, right, bottom
            // order.
            return RectF(rect.a_5, rect.b, rect.c, rect.d)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun AssetPickerItem(
            asset: j,
            isSelected: Boolean,
            onClick: (j) -> Unit,
            modifier: Modifier?,
            isMultiSelect: Boolean,
            selectionNumber: Int?,
            showPreview: Boolean,
            isLoading: Boolean,
            onPreviewClick: ((j) -> Unit)?,
            onCheckedClick: ((j) -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            // Each argument owns a 3-bit slot in changed and dirty, starting at bit 1, and bit 0
            // is the force flag. In a slot, 2 means "same" and 4 means "different", shifted by
            // three bits per argument. For asset that is 2 or 4, for isSelected 16 or 32, for
            // onClick 128 or 256, and so on.
            composer.startRestartGroup(-1743586618)
            // When the caller left the slot blank, meaning mask 6 is zero, the composer is asked
            // and the answer is OR-ed in. Otherwise the caller's bits are kept as they are.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(asset)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // The modifier slot gets the fixed bits 0xc00 without any comparison, and the body
            // builds every layout from the Modifier companion.
            dirty = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(isMultiSelect)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(selectionNumber)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(showPreview)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 8388608 else 4194304)
            }
            // Defaults bit 0x100 means onPreviewClick was omitted. Its slot is then marked with
            // both bits, and the body later substitutes a remembered default.
            val previewDefault = defaults and 0x100
            if (previewDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPreviewClick)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedClick)) 536870912 else 268435456)
            }
            val restartModifier: Modifier?
            val restartPreviewClick: ((j) -> Unit)?
            if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                restartModifier = modifier
                restartPreviewClick = onPreviewClick
            } else {
                val modifierCompanion = Modifier
                val empty = Composer.Empty
                val previewClick: ((j) -> Unit)?
                if (previewDefault != 0) {
                    composer.startReplaceGroup(-820764916)
                    var previewDefaultValue = composer.rememberedValue()
                    if (previewDefaultValue === empty) {
                        previewDefaultValue = ax.d_2(12)
                        composer.updateRememberedValue(previewDefaultValue)
                    }
                    previewClick = previewDefaultValue as (j) -> Unit
                    composer.endReplaceGroup()
                } else {
                    previewClick = onPreviewClick
                }
                val fillModifier = androidx.compose.foundation.layout.a_2.a(modifierCompanion)
                composer.startReplaceGroup(-820760292)
                // Slot bits 0x380 equal to 256 mean onClick differs. Together with an identity
                // change of asset, this rebuilds the tile's click lambda. Tags 0, 1 and 2 passed
                // to kv.j separate the click, check and preview lambdas.
                val onClickChanged = (dirty and 0x380) == 256
                val clickInvalid = composer.changedInstance(asset) or onClickChanged
                var clickValue = composer.rememberedValue()
                if (clickInvalid || clickValue === empty) {
                    clickValue = kv.j(onClick, asset, 0)
                    composer.updateRememberedValue(clickValue)
                }
                val clickAction = clickValue as () -> Unit
                composer.endReplaceGroup()
                // This clickable modifier covers the whole outer box, so a tap anywhere on the
                // tile that no inner clickable handles reaches onClick.
                val clickableModifier = androidx.compose.foundation.a_2.e(fillModifier, false, null, clickAction, 7)
                val topStart = Alignment.TopStart
                val boxPolicy = r_2.e(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(clickableModifier)
                val nodeFactory = k_2.b
                // New nodes are created only while inserting; on recomposition the existing node
                // is reused. Each startReusableNode here is closed by an endNode in reverse order:
                // the outer box ends last, the top strip contains the multi-select row, and the
                // bottom strip stands alone.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = k_2.f
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocals = k_2.e
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                val setKeyHash = k_2.g
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so unchanged nodes skip that update.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = k_2.d
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val videoType = h_2.VIDEO
                val assetType = asset.f
                val crop = f2.j.a
                // Video and non-video thumbnails sit in replace groups with different keys.
                // Changing an asset's type therefore replaces the group rather than updating it in
                // place.
                if (assetType == videoType) {
                    composer.startReplaceGroup(154045269)
                    b0_2.b(
                        android.support.v4.media.session.b_2.O(asset, u0_2.SMALL, composer), null,
                        androidx.compose.foundation.layout.d_2.c, null, crop, 0.0f, null, composer, 25008, 104
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(154401149)
                    b0_2.b(
                        a.a_2.N(asset.b, composer, 0), null, androidx.compose.foundation.layout.d_2.c, null, crop,
                        0.0f, null, composer, 25008, 104
                    )
                    composer.endReplaceGroup()
                }
                composer.startReplaceGroup(-1241936972)
                // && binds tighter than ||, so the overlay shows for a selected item in
                // multi-select mode, or for any loading item.
                if (isMultiSelect && isSelected || isLoading) {
                    r_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.a,
                            x_2.b(x_2.b, 0.56f, 14), p0.a
                        ), composer, 6
                    )
                }
                composer.endReplaceGroup()
                val topAligned = boxScope.a(modifierCompanion, Alignment.TopCenter)
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                val topFilled = topAligned.j(fillWidth)
                // Both strips are 26 units tall. The top strip fades from the shade colour to
                // clear downward, and the bottom strip fades from clear to the same shade, each
                // built from x_2.b with 0.4f.
                val gradientHeight = 26f
                val topSized = androidx.compose.foundation.layout.d_2.c(topFilled, gradientHeight)
                val baseColor = x_2.b
                val shadeColor = x_2.b(baseColor, 0.4f, 14)
                val clearColor = x_2.g
                val topColors = arrayOf(x_2(shadeColor), x_2(clearColor))
                val topGradient = androidx.compose.foundation.a_2.a(topSized, fi.b_2.H(s_2.z0(topColors)), null, 6)
                val topPolicy = r_2.e(topStart, false)
                val topKeyHash = composer.compoundKeyHash
                val topLocals = composer.currentCompositionLocalMap
                val topModifier = composer.materializeModifier(topGradient)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(topPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(topLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != topKeyHash) {
                    composer.updateRememberedValue(topKeyHash); composer.apply(topKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(topModifier, setModifier)
                composer.startReplaceGroup(133129620)
                // The check row exists only in multi-select mode and is emitted as a child of the
                // top strip node, aligned to its top end.
                if (isMultiSelect) {
                    val centerVertically = Alignment.CenterVertically
                    val topEnd = boxScope.a(modifierCompanion, Alignment.TopEnd)
                    val padding = 8f
                    val paddedTopEnd = androidx.compose.foundation.layout.c_2.k(topEnd, 0.0f, padding, padding, 0.0f, 9)
                    val rowPolicy = o1_2.b(c0.k_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(paddedTopEnd)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    composer.startReplaceGroup(-594854793)
                    // The number is drawn only when the item is selected and a number was given.
                    // It is followed by c_2.g with a 4-unit modifier that separates it from the
                    // icon.
                    if (isSelected && selectionNumber != null) {
                        m4_2.b(
                            selectionNumber.toString(), null, x_2.d, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (composer.consume(u4_2.a) as t4_2).l, composer, 384, 0, 65530
                        )
                        com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 4f), composer)
                    }
                    composer.endReplaceGroup()
                    // Only the checked icon carries its own clickable, bound to onCheckedClick.
                    // The unchecked icon has none, so a tap on it falls to the tile's onClick.
                    if (isSelected) {
                        composer.startReplaceGroup(-1260226893)
                        val checkedPainter = fj.m_2.w(R.drawable.asset_picker_item_checked, composer, 6)
                        val iconModifier = androidx.compose.foundation.layout.d_2.i(modifierCompanion, 20f)
                        composer.startReplaceGroup(-594832031)
                        // Slot bits 0x70000000 equal to 536870912 mean onCheckedClick differs,
                        // which rebuilds the check lambda along with an asset identity change.
                        val checkInvalid = ((0x70000000 and dirty) == 536870912) or composer.changedInstance(asset)
                        var checkValue = composer.rememberedValue()
                        if (checkInvalid || checkValue === empty) {
                            checkValue = kv.j(onCheckedClick, asset, 1)
                            composer.updateRememberedValue(checkValue)
                        }
                        val checkAction = checkValue as () -> Unit
                        composer.endReplaceGroup()
                        b0_2.b(
                            checkedPainter, null, androidx.compose.foundation.a_2.e(iconModifier, false, null, checkAction, 7),
                            null, null, 0.0f, null, composer, 48, 120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1259835270)
                        b0_2.b(
                            fj.m_2.w(R.drawable.asset_picker_item_uncheck, composer, 6), null,
                            androidx.compose.foundation.layout.d_2.i(modifierCompanion, 20f), null, null, 0.0f, null,
                            composer, 432, 120
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // This closes the top strip node, which contains the multi-select row closed just
                // before.
                composer.endNode()
                val bottomSized = androidx.compose.foundation.layout.d_2.c(
                    boxScope.a(modifierCompanion, Alignment.BottomCenter).j(fillWidth), gradientHeight
                )
                val bottomShadeColor = x_2.b(baseColor, 0.4f, 14)
                val bottomColors = arrayOf(x_2(clearColor), x_2(bottomShadeColor))
                val bottomGradient =
                    androidx.compose.foundation.a_2.a(bottomSized, fi.b_2.H(s_2.z0(bottomColors)), null, 6)
                val bottomPolicy = r_2.e(topStart, false)
                val bottomKeyHash = composer.compoundKeyHash
                val bottomLocals = composer.currentCompositionLocalMap
                val bottomModifier = composer.materializeModifier(bottomGradient)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(bottomPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(bottomLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                    composer.updateRememberedValue(bottomKeyHash); composer.apply(bottomKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(bottomModifier, setModifier)
                composer.startReplaceGroup(133189688)
                if (assetType == videoType) {
                    val durationMs = asset.e
                    if (durationMs != null) {
                        // Milliseconds are truncated to whole seconds. 65,000 ms shows "1:05" and
                        // 3,725,000 ms shows "1:02:05"; a null duration shows no label. The
                        // Formatter uses the default locale.
                        val totalSeconds = (durationMs / 1000).toInt()
                        val seconds = totalSeconds % 60
                        val minutes = totalSeconds / 60 % 60
                        val hours = totalSeconds / 3600
                        val durationText = if (hours > 0) {
                            Formatter().format("%d:%02d:%02d", hours, minutes, seconds).toString()
                        } else {
                            Formatter().format("%d:%02d", minutes, seconds).toString()
                        }
                        val textColor = x_2.d
                        val textStyle = (composer.consume(u4_2.a) as t4_2).l
                        val bottomEnd = boxScope.a(modifierCompanion, Alignment.BottomEnd)
                        val padding = 8f
                        m4_2.b(
                            durationText,
                            androidx.compose.foundation.layout.c_2.k(bottomEnd, 0.0f, 0.0f, padding, padding, 3),
                            textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                            composer, 384, 0, 65528
                        )
                    }
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.startReplaceGroup(-1241838318)
                if (showPreview) {
                    composer.startReplaceGroup(-1241836831)
                    // Slot bits 0xe000000 equal to 67108864 mean onPreviewClick differs. The
                    // lambda wraps the resolved previewClick, whether the default or the caller's.
                    val previewChanged = (0xe000000 and dirty) == 67108864
                    val previewInvalid = composer.changedInstance(asset) or previewChanged
                    var previewValue = composer.rememberedValue()
                    if (previewInvalid || previewValue === empty) {
                        previewValue = kv.j(previewClick, asset, 2)
                        composer.updateRememberedValue(previewValue)
                    }
                    val previewAction = previewValue as () -> Unit
                    composer.endReplaceGroup()
                    val previewModifier = androidx.compose.foundation.layout.d_2.j(
                        boxScope.a(modifierCompanion, Alignment.BottomStart), 28f, 32f
                    )
                    val previewShape = i0.e_2.a
                    h3_2.b(
                        0.0f, 24576, 996, clearColor, 0L, null, c1_2.a, previewModifier, previewAction, previewShape,
                        composer, null, false
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1241815987)
                // 360f and a spec built with 1000 and the easing go to uo.l_2.c. Its state value
                // is read on every recomposition and applied through ec.f_2.E0 to the 30-unit
                // spinner at the tile's centre.
                if (isLoading) {
                    val transition = uo.l_2.n("loading", composer, 0)
                    val easing = a0_2.c
                    val rotation = uo.l_2.c(
                        transition, 360.0f, w.d_2.e(6, 0L, l1_2(1000, 0, easing)), "loading", composer, 29112, 0
                    )
                    val spinner = fj.m_2.w(R.drawable.ic_spinner, composer, 6)
                    val tint = x_2.h
                    z0_2.a(
                        spinner, null,
                        ec.f_2.E0(
                            androidx.compose.foundation.layout.d_2.i(boxScope.a(modifierCompanion, Alignment.Center), 30f),
                            (rotation.d.value as Number).toFloat()
                        ), tint, composer, 3120, 0
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                restartModifier = modifierCompanion
                restartPreviewClick = previewClick
            }
            // endRestartGroup returns a scope only when this group can be recomposed. The restart
            // lambda reuses the original arguments, but with the resolved modifier and preview
            // callback.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(kv.k_2(
                    asset, isSelected, onClick, restartModifier, isMultiSelect, selectionNumber, showPreview,
                    isLoading, restartPreviewClick, onCheckedClick, changed, defaults
                ))
            }
        }

        @JvmStatic
        fun toComposeRect(rect: Rect): o1.d_2 {
            // Adding .0f turns each int edge into a float, so whole pixels carry over exactly.
            return o1.d_2(rect.left + .0f, rect.top + .0f, rect.right + .0f, rect.bottom + .0f)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun CameraItem(changed: Int, modifier: Modifier?, onClick: () -> Unit, composer: Composer) {
            composer.startRestartGroup(-774137349)
            // onClick uses slot 0, and the modifier slot is fixed with 0x30 without a comparison.
            val dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed) or 0x30
            val restartModifier: Modifier?
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val modifierCompanion = Modifier
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.a(modifierCompanion), ot.a_2.h, p0.a
                )
                composer.startReplaceGroup(-836223970)
                // A value of 4 in mask 0xe means onClick differs, so the remembered click lambda
                // from cw.f_2(onClick, 4) is rebuilt only then.
                val onClickChanged = (dirty and 0xe) == 4
                var clickValue = composer.rememberedValue()
                if (onClickChanged || clickValue === Composer.Empty) {
                    clickValue = cw.f_2(onClick, 4)
                    composer.updateRememberedValue(clickValue)
                }
                val clickAction = clickValue as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.a_2.e(background, false, null, clickAction, 7)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = y_2.a(c0.k_2.e, centerHorizontally, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(clickableModifier)
                val nodeFactory = k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, k_2.f)
                Updater<ComposeUiNode>(composer).set(locals, k_2.e)
                val setKeyHash = k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, k_2.d)
                // The column stacks the camera drawable, then c_2.g with a 4-unit modifier, then
                // the common_camera string, centred horizontally.
                b0_2.b(
                    fj.m_2.w(R.drawable.asset_picker_camera_item, composer, 6), null, null, null, null, 0.0f, null,
                    composer, 48, 124
                )
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 4f), composer)
                m4_2.b(
                    f1_2.I(R.string.common_camera, composer), null, ot.a_2.d, 0L, null, v2.y_2.d, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034
                )
                composer.endNode()
                restartModifier = modifierCompanion
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bu.d_2(onClick, restartModifier, changed, 5))
            }
        }

        @JvmStatic
        fun toComposeRectF(rect: RectF): o1.d_2 {
            // Copies the four float edges in left, top, right, bottom order.
            return o1.d_2(rect.left, rect.top, rect.right, rect.bottom)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun CountryPickerSheet(
            countries: List<*>?,
            selectedCountry: String,
            onCountrySelected: (String) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            // Three slots are used: countries (identity), selectedCountry (value) and
            // onCountrySelected (identity).
            composer.startRestartGroup(1743134231)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(countries)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selectedCountry)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCountrySelected)) 256 else 128)
            }
            // Mask 0x93 with 146 means all three slots report same and the force bit is clear.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(2061030716)
                // The search query starts empty and lives in the composer, so it survives
                // recomposition but starts empty again whenever the sheet group is newly inserted.
                var queryValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (queryValue === empty) {
                    queryValue = mutableStateOf("", structuralEqualityPolicy())
                    composer.updateRememberedValue(queryValue)
                }
                val searchQuery = queryValue as MutableState<String>
                composer.endReplaceGroup()
                val sheetState = g2_2.f(0, 3, composer, false)
                val unit = c0_2.a
                composer.startReplaceGroup(2061034536)
                // The effect lambda from hu.i_2 is created once and passed to w0.p_2.g together
                // with the constant c0_2.a.
                var effectValue = composer.rememberedValue()
                if (effectValue === empty) {
                    effectValue = hu.i_2(2, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                w0.p_2.g(unit, effect, composer)
                composer.startReplaceGroup(2061038540)
                // The dismiss lambda wraps onCountrySelected with tag 0. It is rebuilt only when
                // that callback's slot reports different.
                val onSelectedChanged = (dirty and 0x380) == 256
                var dismissValue = composer.rememberedValue()
                if (onSelectedChanged || dismissValue === empty) {
                    dismissValue = hu.g_2(0, onCountrySelected)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Unit
                composer.endReplaceGroup()
                // The content lambda captures the sheet state, the country list, the callback, the
                // current selection and the query state, so they all reach the sheet body.
                g2_2.a(
                    onDismiss, null, sheetState, 0.0f, null, x_2.d, 0L, 0.0f, 0L, null, null, null,
                    e1.e_2.c(
                        -1277690892,
                        hu.k_2(sheetState, countries, onCountrySelected, selectedCountry, searchQuery),
                        composer
                    ), composer, 196608, 384, 4058
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bv.d0_2(countries, selectedCountry, onCountrySelected, changed, 3))
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun CountrySearchField(
            query: String?,
            sheetState: c3_2,
            onQueryChange: (String) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            // Slots: query by value, sheetState by value, onQueryChange by identity.
            composer.startRestartGroup(-141417601)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(query)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(sheetState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onQueryChange)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The coroutine scope is created once. It is held by
                // CompositionScopedCoroutineScopeCanceller, which cancels it when the remembered
                // value leaves the composition.
                var scopeValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    val createdScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val scopeHolder = CompositionScopedCoroutineScopeCanceller(createdScope)
                    composer.updateRememberedValue(scopeHolder)
                    scopeValue = scopeHolder
                }
                val coroutineScope = (scopeValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                composer.startReplaceGroup(-2098752595)
                // The focus callback from ct.g_2 is rebuilt when the scope instance changes or
                // when sheetState's slot reads 32, meaning different.
                val focusInvalid = composer.changedInstance(coroutineScope) or ((dirty and 0x70) == 32)
                var focusValue = composer.rememberedValue()
                if (focusInvalid || focusValue === empty) {
                    focusValue = ct.g_2(8, coroutineScope, sheetState)
                    composer.updateRememberedValue(focusValue)
                }
                val onFocusChanged = focusValue as (Any?) -> Unit
                composer.endReplaceGroup()
                val focusModifier = androidx.compose.ui.focus.a_2.b(fillWidth, onFocusChanged)
                val shape = i0.e_2.a(12f)
                val textFieldDefaults = o0.o0_2.a
                var textColor = x_2.b
                val defaultBackground = x_2.b(textColor, 0.04f, 14)
                val transparent = x_2.g
                // The tests against the literal 0x1fff9a always give the same result. Bits 0, 2, 5
                // and 6 are clear in it, so textColor keeps the x_2.b base, the background is the
                // 0.04f tint, and both indicator colours are transparent.
                if ((0x1fff9a and 1) != 0) {
                    textColor = x_2.b(
                        (composer.consume(o0.i_2.a) as x_2).a, (composer.consume(o0.h_2.a) as Number).toFloat(), 14
                    )
                }
                val localContentColor = o0.i_2.a
                val contentForText = (composer.consume(localContentColor) as x_2).a
                val localColors = o0.g_2.a
                if ((composer.consume(localColors) as o0.e_2).e()) {
                    p0.v(contentForText)
                } else {
                    p0.v(contentForText)
                }
                val disabledTextColor = x_2.b(textColor, 0.38f, 14)
                val backgroundColor = if ((4 and 0x1fff9a) != 0) {
                    x_2.b((composer.consume(localColors) as o0.e_2).b(), 0.12f, 14)
                } else {
                    defaultBackground
                }
                val cursorColor = (composer.consume(localColors) as o0.e_2).c()
                val errorColor = (composer.consume(localColors) as o0.e_2).a()
                val focusedIndicatorColor: Long
                if ((0x20 and 0x1fff9a) != 0) {
                    val primary = (composer.consume(localColors) as o0.e_2).c()
                    val contentForFocused = (composer.consume(localContentColor) as x_2).a
                    focusedIndicatorColor = x_2.b(
                        primary,
                        if (if ((composer.consume(localColors) as o0.e_2).e()) p0.v(contentForFocused) > 0.5 else p0.v(contentForFocused) < 0.5) 1.0f else 0.87f,
                        14
                    )
                } else {
                    focusedIndicatorColor = transparent
                }
                val unfocusedIndicatorColor = if ((0x1fff9a and 0x40) != 0) {
                    x_2.b((composer.consume(localColors) as o0.e_2).b(), 0.42f, 14)
                } else {
                    transparent
                }
                val contentForUnfocused = (composer.consume(localContentColor) as x_2).a
                if ((composer.consume(localColors) as o0.e_2).e()) {
                    p0.v(contentForUnfocused)
                } else {
                    p0.v(contentForUnfocused)
                }
                // Derived from the transparent unfocused indicator, so the disabled indicator
                // colour comes from transparent as well.
                val disabledIndicatorColor = x_2.b(unfocusedIndicatorColor, 0.38f, 14)
                val errorIndicatorColor = (composer.consume(localColors) as o0.e_2).a()
                val leadingIconColor = x_2.b((composer.consume(localColors) as o0.e_2).b(), 0.54f, 14)
                val contentForLeading = (composer.consume(localContentColor) as x_2).a
                if ((composer.consume(localColors) as o0.e_2).e()) {
                    p0.v(contentForLeading)
                } else {
                    p0.v(contentForLeading)
                }
                val disabledLeadingIconColor = x_2.b(leadingIconColor, 0.38f, 14)
                val trailingIconColor = x_2.b((composer.consume(localColors) as o0.e_2).b(), 0.54f, 14)
                val contentForTrailing = (composer.consume(localContentColor) as x_2).a
                if ((composer.consume(localColors) as o0.e_2).e()) {
                    p0.v(contentForTrailing)
                } else {
                    p0.v(contentForTrailing)
                }
                val disabledTrailingIconColor = x_2.b(trailingIconColor, 0.38f, 14)
                val errorTrailingIconColor = (composer.consume(localColors) as o0.e_2).a()
                val labelPrimary = (composer.consume(localColors) as o0.e_2).c()
                val contentForLabel = (composer.consume(localContentColor) as x_2).a
                // When e() is true the test is p0.v(content) > 0.5, otherwise p0.v(content) < 0.5.
                // A passing test gives alpha 1.0f, a failing one 0.87f.
                val focusedLabelColor = x_2.b(
                    labelPrimary,
                    if (if ((composer.consume(localColors) as o0.e_2).e()) p0.v(contentForLabel) > 0.5 else p0.v(contentForLabel) < 0.5) 1.0f else 0.87f,
                    14
                )
                val labelOnSurface = (composer.consume(localColors) as o0.e_2).b()
                val contentForUnfocusedLabel = (composer.consume(localContentColor) as x_2).a
                val isLight = (composer.consume(localColors) as o0.e_2).e()
                val mediumAlpha = 0.6f
                // The same test as the focused label, but passing gives 0.74f and failing gives
                // the medium 0.6f.
                val unfocusedLabelColor = x_2.b(
                    labelOnSurface,
                    if (if (isLight) p0.v(contentForUnfocusedLabel) > 0.5 else p0.v(contentForUnfocusedLabel) < 0.5) 0.74f else 0.6f,
                    14
                )
                val contentForDisabledLabel = (composer.consume(localContentColor) as x_2).a
                if ((composer.consume(localColors) as o0.e_2).e()) {
                    p0.v(contentForDisabledLabel)
                } else {
                    p0.v(contentForDisabledLabel)
                }
                // Each disabled variant applies 0.38f to the colour derived just before it, not to
                // the theme colour.
                val disabledLabelColor = x_2.b(unfocusedLabelColor, 0.38f, 14)
                val errorLabelColor = (composer.consume(localColors) as o0.e_2).a()
                val placeholderOnSurface = (composer.consume(localColors) as o0.e_2).b()
                val contentForPlaceholder = (composer.consume(localContentColor) as x_2).a
                // The placeholder uses the same rule as the unfocused label: 0.74f when the test
                // passes, 0.6f otherwise.
                val placeholderColor = x_2.b(
                    placeholderOnSurface,
                    if (if ((composer.consume(localColors) as o0.e_2).e()) p0.v(contentForPlaceholder) > 0.5 else p0.v(contentForPlaceholder) < 0.5) 0.74f else mediumAlpha,
                    14
                )
                val contentForDisabledPlaceholder = (composer.consume(localContentColor) as x_2).a
                if ((composer.consume(localColors) as o0.e_2).e()) {
                    p0.v(contentForDisabledPlaceholder)
                } else {
                    p0.v(contentForDisabledPlaceholder)
                }
                val disabledPlaceholderColor = x_2.b(placeholderColor, 0.38f, 14)
                // Twenty-one colours go to q_2 in a fixed positional order, so adding or
                // reordering one shifts every colour after it.
                val colors = q_2(
                    textColor, disabledTextColor, cursorColor, errorColor, focusedIndicatorColor,
                    unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
                    disabledLeadingIconColor, leadingIconColor, trailingIconColor, disabledTrailingIconColor,
                    errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor,
                    disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
                )
                composer.startReplaceGroup(-2098744229)
                // onValueChange wraps onQueryChange through dt.b_2 with tag 1 and is rebuilt only
                // when that callback's slot reports different.
                val onChangeChanged = (dirty and 0x380) == 256
                var changeValue = composer.rememberedValue()
                if (onChangeChanged || changeValue === empty) {
                    changeValue = dt.b_2(1, onQueryChange)
                    composer.updateRememberedValue(changeValue)
                }
                val onValueChange = changeValue as (String) -> Unit
                composer.endReplaceGroup()
                // Only query's slot bits are passed through unchanged. The other parameters get
                // the fixed flag bits in 0x36c00000.
                a1_2.a(
                    query, onValueChange, focusModifier, false, false, null, null, hu.c_2.c, hu.c_2.d,
                    composableLambda(composer, -2033496200, true, k0_2(query, onQueryChange, 1)), false, null, null, null, true,
                    0, 0, null, shape, colors, composer, (0xe and dirty) or 0x36c00000, 24576
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bv.d0_2(query, sheetState, onQueryChange, changed, 4))
            }
        }

        @JvmStatic
        fun CountryRow(
            modifier: Modifier,
            countryName: String?,
            isSelected: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(218560479)
            // Slots: modifier, countryName and isSelected, all compared by value; the row uses the
            // caller's modifier.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(countryName)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = o1_2.b(c0.k_2.a, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val nodeFactory = k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, k_2.f)
                Updater<ComposeUiNode>(composer).set(locals, k_2.e)
                val setKeyHash = k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, k_2.d)
                // The label comes from v_2.m, called with u4.w_2.g(countryName), three spaces and
                // the name itself.
                val label = v_2.m(u4.w_2.g(countryName), "   ", countryName)
                val textStyle = (composer.consume(u4_2.a) as t4_2).h
                val modifierCompanion = Modifier
                m1_2.b(
                    label, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 0.0f, 8f, 1), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532
                )
                composer.startReplaceGroup(2118005029)
                // Selected rows add c_2.g with r1_2.a(modifier), then the 20-unit check icon.
                if (isSelected) {
                    com.bumptech.glide.c_2.g(r1_2.a(modifierCompanion), composer)
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifierCompanion, 20f)
                    // The check icon vector is built once and cached.
                    var checkIcon = com.bumptech.glide.f_2.i
                    // The icon vector is stored in the static f_2.i, so it is built once per
                    // process and shared by every row; the path coordinates are fixed.
                    if (checkIcon == null) {
                        val builder = v1.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = v1.g0_2.a
                        val fill = p1.w0_2(x_2.b)
                        val pathNodes = ArrayList<Any?>(32)
                        pathNodes.add(v1.n_2(9.0f, 16.17f))
                        pathNodes.add(v1.m_2(4.83f, 12.0f))
                        pathNodes.add(u_2(-1.42f, 1.41f))
                        pathNodes.add(v1.m_2(9.0f, 19.0f))
                        pathNodes.add(v1.m_2(21.0f, 7.0f))
                        pathNodes.add(u_2(-1.41f, -1.41f))
                        pathNodes.add(v1.j.c)
                        v1.e_2.a(builder, pathNodes, fill)
                        checkIcon = builder.b()
                        com.bumptech.glide.f_2.i = checkIcon
                    }
                    z0_2.b(checkIcon, "", iconModifier, bu.a_2.a, composer, 3504, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(hu.h_2(modifier, countryName, isSelected, changed))
            }
        }

        // Packs two floats into one Long, the first in the high 32 bits.
        @JvmStatic
        fun packFloatsRaw(f1: Float, f2: Float): Long {
            // packFloatsRaw(1f, 2f) puts 0x3F800000 in the high half and 0x40000000 in the low
            // half, giving 0x3F80000040000000. Raw bits keep distinct NaN payloads apart.
            val v1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            // Masking the second value is needed because toLong sign-extends. Without it, a
            // negative float such as -1f (bits 0xBF800000) would fill the high half with ones and
            // overwrite the first value.
            return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun packFloats(
            f1: Float,
            f2: Float,
        ): Long {
            // Gives exactly the same result as packFloatsRaw, including the masking of the low
            // half.
            val v1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun CountrySelector(
            countries: List<*>?,
            onCountrySelected: (String) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            // Slots: countries and onCountrySelected, both compared by identity; mask 0x13 with 18
            // means both report same.
            composer.startRestartGroup(1494030895)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(countries)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCountrySelected)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The default locale's country name, written in English.
                val displayCountry = Locale.getDefault().getDisplayCountry(Locale.US)
                val unit = c0_2.a
                composer.startReplaceGroup(177334823)
                var effectValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (effectValue === empty) {
                    effectValue = hu.m_2(2, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                w0.p_2.g(unit, effect, composer)
                composer.startReplaceGroup(177338080)
                // The sheet starts hidden, and its flag is remembered across recompositions.
                var showValue = composer.rememberedValue()
                val policy = structuralEqualityPolicy()
                if (showValue === empty) {
                    showValue = mutableStateOf(false, policy)
                    composer.updateRememberedValue(showValue)
                }
                val showSheet = showValue as MutableState<Boolean>
                var countryValue = androidx.activity.b_2.e(composer, false, 177340073)
                if (countryValue === empty) {
                    // The selection starts from the locale country only on first insertion. Later
                    // recompositions keep the remembered value, even if the locale changes.
                    countryValue = mutableStateOf(displayCountry, policy)
                    composer.updateRememberedValue(countryValue)
                }
                val selectedCountry = countryValue as MutableState<String>
                composer.endReplaceGroup()
                composer.startReplaceGroup(177343063)
                // The dismiss lambda is rebuilt when onCountrySelected's slot reads 32 (different)
                // or when the locale country string changes.
                val dismissInvalid = ((dirty and 0x70) == 32) or composer.changed(displayCountry)
                var dismissValue = composer.rememberedValue()
                if (dismissInvalid || dismissValue === empty) {
                    dismissValue = hu.f_2(0, displayCountry, onCountrySelected)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Unit
                composer.endReplaceGroup()
                g2_2.a(
                    onDismiss, null, null, 0.0f, null, x_2.d, 0L, 0.0f, 0L, null, null, null,
                    e1.e_2.c(
                        1327124850,
                        hu.n_2(onCountrySelected, displayCountry, showSheet, selectedCountry),
                        composer
                    ), composer, 196608, 384, 4062
                )
                // The picker sheet is composed only while showSheet is true.
                if (showSheet.value) {
                    val value = selectedCountry.value
                    composer.startReplaceGroup(177488568)
                    var selectValue = composer.rememberedValue()
                    if (selectValue === empty) {
                        // The selection callback captures the two state holders themselves, so it
                        // is created once and never needs rebuilding.
                        selectValue = cv.f_2(selectedCountry, showSheet, 1)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelected = selectValue as (String) -> Unit
                    composer.endReplaceGroup()
                    // countries' slot bits are passed on as they are. The callback slot is fixed
                    // with 0x180, and selectedCountry's slot is left blank so the sheet compares
                    // it.
                    CountryPickerSheet(countries, value, onSelected, composer, (dirty and 0xe) or 0x180)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bv.i_2(countries, onCountrySelected, changed, 1))
            }
        }

        @JvmStatic
        fun createSerializer(serializer: qq.a_2<*>) = uq.g0_2(uq.m1_2.a, serializer, 1)

        @JvmStatic
        fun DoneLabel(title: String, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2093629191)
            // title uses slot 0 and the modifier slot is fixed with 0x30. The row is built from
            // the Modifier companion.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed) or 0x30
            val restartModifier: Modifier?
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val modifierCompanion = Modifier
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = o1_2.b(c0.k_2.a, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifierCompanion)
                val nodeFactory = k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, k_2.f)
                Updater<ComposeUiNode>(composer).set(locals, k_2.e)
                val setKeyHash = k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, k_2.d)
                b0_2.b(fj.m_2.w(R.drawable.tik_done, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124)
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 8f), composer)
                // title's slot bits from dirty are handed to the text call as its first slot.
                m4_2.b(
                    title, null, x_2.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(u4_2.a) as t4_2).l, composer, (dirty and 0xe) or 0x180, 0, 65530
                )
                composer.endNode()
                restartModifier = modifierCompanion
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ju.i_2(title, restartModifier, changed, 0))
            }
        }

        @JvmStatic
        fun FreeOptionCard(
            template: PassportTemplate?,
            isSelected: Boolean,
            onClick: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            // Slots: template and isSelected by value, onClick by identity, modifier by value.
            composer.startRestartGroup(-989252936)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(template)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // Mask 0x493 with 1170 means all four slots report same and the force bit is clear.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Selected cards use p0.d of a fixed literal as the border colour; unselected ones
                // use x_2.b(x_2.b, 0.04f, 14). The border is 2 units wide on a 16-unit shape.
                val borderColor = if (isSelected) {
                    p0.d(4278221567L)
                } else {
                    x_2.b(x_2.b, 0.04f, 14)
                }
                val fillModifier = modifier.j(androidx.compose.foundation.layout.d_2.a)
                val shape = i0.e_2.a(16f)
                val border = n_2.a(borderColor, 2f)
                // Shifting dirty right by 6 moves onClick's slot (bits 7–9) into slot 0 (bits
                // 1–3), because onClick is the first argument here.
                qf.b_2.b(
                    onClick, fillModifier, false, shape, on.a_2.d(x_2.d, composer, 6), null, border, null,
                    composableLambda(composer, 1374650275, true, ju.k_2(borderColor, isSelected, template)), composer,
                    ((dirty shr 6) and 0xe) or 0x6000000
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ju.h_2(template, isSelected, onClick, modifier, changed, 0))
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun PassportOptions(
            template: PassportTemplate?,
            selectedOption: ju.a_2,
            billingPlan: kt.e_2?,
            onSelectedOptionChanged: (ju.a_2) -> Unit,
            modifier: Modifier?,
            prices: List<*>?,
            composer: Composer,
            changed: Int,
        ) {
            // Slots in order: template, selectedOption, billingPlan, onSelectedOptionChanged,
            // modifier, prices.
            composer.startRestartGroup(-1463634450)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(template)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selectedOption)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(billingPlan)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelectedOptionChanged)) 2048 else 1024)
            }
            // The modifier slot (bits 13–15) is fixed without a comparison, and the column is
            // built on d_2.c instead.
            dirty = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(prices)) 131072 else 65536)
            }
            val restartModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val modifierCompanion = Modifier
                val fillMax = androidx.compose.foundation.layout.d_2.c
                val columnPolicy = y_2.a(c0.k_2.c, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(fillMax)
                val nodeFactory = k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, k_2.f)
                Updater<ComposeUiNode>(composer).set(locals, k_2.e)
                val setKeyHash = k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, k_2.d)
                composer.startReplaceGroup(551238985)
                val empty = Composer.Empty
                // The pro card and the 12-unit c_2.g after it appear only when a billing plan
                // exists. The free card is always shown.
                if (billingPlan != null) {
                    val isPro = selectedOption == ju.a_2.PRO
                    val proPadding = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 16f, 0.0f, 2)
                    composer.startReplaceGroup(551244541)
                    // Slot bits 0x1c00 equal to 2048 mean the change callback differs. This
                    // rebuilds the hu.g_2 lambdas: tag 2 for pro and tag 3 for free.
                    val proCallbackChanged = (dirty and 0x1c00) == 2048
                    var proValue = composer.rememberedValue()
                    if (proCallbackChanged || proValue === empty) {
                        proValue = hu.g_2(2, onSelectedOptionChanged)
                        composer.updateRememberedValue(proValue)
                    }
                    val onProClick = proValue as () -> Unit
                    composer.endReplaceGroup()
                    // Slots are moved to ProOptionCard's positions. template stays in slot 0,
                    // billingPlan moves from slot 2 to slot 1 by a 3-bit shift, and prices keeps
                    // slot 5. The modifier slot is fixed with 0x6000.
                    ProOptionCard(
                        template, billingPlan, isPro, onProClick, proPadding, prices, composer,
                        (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x70) or (dirty and 0x70000)
                    )
                    com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 12f), composer)
                }
                composer.endReplaceGroup()
                val isFree = selectedOption == ju.a_2.FREE
                val freePadding = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 16f, 0.0f, 2)
                composer.startReplaceGroup(551256062)
                val freeCallbackChanged = (dirty and 0x1c00) == 2048
                var freeValue = composer.rememberedValue()
                if (freeCallbackChanged || freeValue === empty) {
                    freeValue = hu.g_2(3, onSelectedOptionChanged)
                    composer.updateRememberedValue(freeValue)
                }
                val onFreeClick = freeValue as () -> Unit
                composer.endReplaceGroup()
                // template's slot is passed through and FreeOptionCard's modifier slot is fixed
                // with 0xc00.
                FreeOptionCard(template, isFree, onFreeClick, freePadding, composer, (dirty and 0xe) or 0xc00)
                composer.endNode()
                restartModifier = modifierCompanion
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(hu.c0_2(
                    template, selectedOption, billingPlan, onSelectedOptionChanged, restartModifier, prices,
                    changed, 1
                ))
            }
        }

        @JvmStatic
        fun ProOptionCard(
            template: PassportTemplate?,
            billingPlan: kt.e_2,
            isSelected: Boolean,
            onClick: () -> Unit,
            modifier: Modifier,
            prices: List<*>?,
            composer: Composer,
            changed: Int,
        ) {
            // Slots in order: template, billingPlan, isSelected, onClick, modifier, prices.
            composer.startRestartGroup(-2104746135)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(template)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(billingPlan)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(prices)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val borderColor = if (isSelected) {
                    p0.d(4278221567L)
                } else {
                    x_2.b(x_2.b, 0.04f, 14)
                }
                val fillModifier = modifier.j(androidx.compose.foundation.layout.d_2.a)
                val shape = i0.e_2.a(16f)
                val border = n_2.a(borderColor, 2f)
                // Shifting dirty right by 9 moves onClick's slot (bits 10–12) into slot 0,
                // matching the click-first argument order.
                qf.b_2.b(
                    onClick, fillModifier, false, shape, on.a_2.d(x_2.d, composer, 6), null, border, null,
                    composableLambda(composer, -45533612, true, ju.n_2(borderColor, isSelected, billingPlan, template, prices)),
                    composer, ((dirty shr 9) and 0xe) or 0x6000000
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ju.g_2(template, billingPlan, isSelected, onClick, modifier, prices, changed))
            }
        }

        @JvmStatic
        fun ClickableSurface(
            elevation: Float,
            changed: Int,
            defaults: Int,
            color: Long,
            contentColor: Long,
            interactionSource: b0.k_2?,
            content: ComposableLambda,
            modifier: Modifier,
            onClick: () -> Unit,
            shape: p1.u0_2,
            composer: Composer,
            border: x.v_2?,
            enabled: Boolean,
        ) {
            // Slot order: onClick, modifier, enabled, shape, color, contentColor, border,
            // elevation, interactionSource, content.
            composer.startRestartGroup(1560876237)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // Defaults bit 4 means enabled was omitted. Its slot is then fixed, and the value
            // resolves to true below.
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(color)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentColor)) 131072 else 65536)
            }
            // Defaults bit 0x40 means border was omitted. Its slot is then fixed with 1572864, and
            // the value resolves to null.
            val borderDefault = defaults and 0x40
            if (borderDefault == 0) {
                if ((0x180000 and changed) == 0) {
                    dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
                }
            } else {
                dirty = dirty or 1572864
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(elevation)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(interactionSource)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var isEnabled = enabled
            val actualBorder: x.v_2?
            if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                actualBorder = border
            } else {
                // If the caller forced this group with bit 0 of changed and the defaults are still
                // valid, the previously resolved defaults are kept. Otherwise enabled and border
                // are resolved again from the defaults mask.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    actualBorder = border
                } else {
                    isEnabled = if (enabledDefault != 0) true else enabled
                    actualBorder = if (borderDefault != 0) null else border
                }
                composer.endDefaults()
                val absoluteElevation = o0.v_2.b
                // Elevation accumulates through nesting: an outer total of 2 plus this surface's 4
                // gives 6, and that total is provided to the content along with contentColor.
                val totalElevation = (composer.consume(absoluteElevation) as d3.e_2).a + elevation
                val providedValues = arrayOf<ProvidedValue<*>>(
                    o0.i_2.a.a(x_2(contentColor)),
                    absoluteElevation.a(d3.e_2(totalElevation))
                )
                w0.p_2.b(
                    providedValues,
                    e1.e_2.c(
                        2031491085,
                        o0.k0_2(
                            totalElevation, elevation, color, interactionSource, content, modifier, onClick, shape,
                            actualBorder, isEnabled
                        ),
                        composer
                    ), composer, 56
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda carries the resolved enabled and border values, so a restart
                // does not resolve them again.
                scope.updateScope(l0_2(
                    onClick, modifier, isEnabled, shape, color, contentColor, actualBorder, elevation,
                    interactionSource, content, changed, defaults
                ))
            }
        }

        @JvmStatic
        fun wrapHolder(holder: nl.h0_2): f0_2 = f0_2(holder)

        @JvmStatic
        fun <T> asListenableFuture(deferred: m0_2<T>): i3.k_2<T> {
            // The completer gets its fields before anything else. Its link back to the future is
            // set before deferred.i registers the handler built from it.
            val completer = i3.i_2<T>()
            completer.c = i3.l_2()
            val future = i3.k_2(completer)
            completer.b = future
            completer.a = q7.a_2::class.java
            try {
                deferred.i(androidx.compose.foundation.lazy.layout.f1_2(29, completer, deferred))
                // The tag changes from the class reference to this string only after registration
                // succeeds.
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                // If registration throws, the exception goes to future.b.j and the future is still
                // returned.
                future.b.j(e)
            }
            return future
        }

        @JvmStatic
        fun <T> awaitAll(deferreds: Collection<gq.l0_2<T>>, continuation: fn.i_2): Any? {
            // An empty collection returns an empty list at once, without creating a cancellable or
            // suspending.
            if (deferreds.isEmpty()) {
                return emptyList<Nothing>()
            }
            var index = 0
            val deferredArray = deferreds.toTypedArray()
            val awaitAll = gq.e_2(deferredArray)
            val cancellable = gq.m_2(1, com.facebook.appevents.g_2.t(continuation))
            cancellable.p()
            val size = deferredArray.size
            // Each deferred is started before its node is attached, so deferreds that had not
            // started begin running here.
            val nodes = Array(size) { i ->
                val deferred = deferredArray[i]
                (deferred as x1_2).start()
                val node = gq.c_2(awaitAll, cancellable)
                node.f = i0_2.t(deferred, false, node, 3)
                node
            }
            // The disposer needs the full node array, so it can only be stored into each node
            // after every node exists.
            val disposer = gq.d_2(nodes)
            while (index < size) {
                gq.c_2.h.set(nodes[index], disposer)
                index++
            }
            // When x() reports true on the cancellable, the disposer runs immediately; otherwise
            // it is handed to u for later.
            if (cancellable.x()) {
                disposer.b()
            } else {
                cancellable.u(disposer)
            }
            return cancellable.o()
        }

        @JvmStatic
        fun multiplyAlpha(color: Int, alpha: Int): Int = v3.d_2.d(color, Color.alpha(color) * alpha / 255)

        @JvmStatic
        fun readClassHeader(klass: Class<*>): io.b_2? {
            // Every visitor field is reset to null or zero first, so each read starts from an
            // empty state.
            val visitor = vo.d_2()
            visitor.a = null
            visitor.b = null
            visitor.c = 0
            visitor.d = null
            visitor.e = null
            visitor.f = null
            visitor.g = null
            val declaredAnnotations = klass.declaredAnnotations
            val length = declaredAnnotations.size
            var index = 0
            while (index < length) {
                val annotation = declaredAnnotations[index]
                index++
                val annotationClass = com.facebook.appevents.g_2.m(com.facebook.appevents.g_2.k(annotation))
                val classId = jo.b_2.a(annotationClass)
                // Each annotation goes one of three ways. If its class id matches mo.y_2.a, it
                // uses the v.u0_2 visitor. If it is the first annotation with a known kind, and
                // vo.d_2.h is false, it uses the e_2 visitor. Any other annotation gets no visitor
                // and is skipped.
                val argumentVisitor: uo.m_2? = if (classId.b() == mo.y_2.a) {
                    v.u0_2(visitor)
                } else if (!vo.d_2.h && visitor.g == null) {
                    val kind = vo.d_2.i.get(classId) as vo.a_2?
                    if (kind != null) {
                        visitor.g = kind
                        ixvelio.app.remove.screen.aiart.e_2(visitor, 13)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (argumentVisitor == null) {
                    continue
                }
                xb.c_2.O(argumentVisitor, annotation, annotationClass)
            }
            val metadataVersion = visitor.a
            val kind = visitor.g
            // Without both a kind and a metadata version, no header is built and null is returned.
            if (kind == null || metadataVersion == null) {
                return null
            }
            val version = ap.f_2(metadataVersion, (visitor.c and 8) != 0)
            // When version.c() is false, d moves into f and d is cleared. When it is true, the
            // kinds CLASS, FILE_FACADE and MULTIFILE_CLASS_PART with no d give null.
            if (!version.c()) {
                visitor.f = visitor.d
                visitor.d = null
            } else if ((kind == vo.a_2.CLASS || kind == vo.a_2.FILE_FACADE || kind == vo.a_2.MULTIFILE_CLASS_PART) &&
                visitor.d == null
            ) {
                return null
            }
            val header = er.g_2(kind, version, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
            return io.b_2(klass, header)
        }

        @JvmStatic
        fun getDescriptors(scope: lp.p_2, kindFilter: lp.f_2?, mask: Int): Collection<*> {
            // Bit 1 of mask replaces kindFilter with lp.f_2.m. Without that bit, the given filter
            // is passed as it is, even if it is null.
            val filter = if ((mask and 1) != 0) lp.f_2.m else kindFilter
            return scope.c(filter, lp.k_2.e)
        }

        @JvmStatic
        fun getKeyMappedCode(event: KeyEvent): Long = uo.v_2.b(event.keyCode)

        @JvmStatic
        fun mergeColorMode(baseConfig: Configuration, overrideConfig: Configuration, diff: Configuration) {
            // Each field is checked separately, first wide colour gamut and then HDR. Only a field
            // where base and override differ has the override's bits OR-ed into diff's colour
            // mode, and existing bits in diff are never cleared.
            if ((baseConfig.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK) !=
                (overrideConfig.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK)
            ) {
                ab.o_2.o(
                    diff, diff.colorMode or
                            (overrideConfig.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK)
                )
            }
            if ((baseConfig.colorMode and Configuration.COLOR_MODE_HDR_MASK) !=
                (overrideConfig.colorMode and Configuration.COLOR_MODE_HDR_MASK)
            ) {
                ab.o_2.o(
                    diff, diff.colorMode or
                            (overrideConfig.colorMode and Configuration.COLOR_MODE_HDR_MASK)
                )
            }
        }
    }
}
