/*
 * Runs one action chosen by kind over two captured values, first and second, and returns its
 * result. The actions include clearing focus after a callback and building a before/after player
 * pair. Others decode a drawable through ImageDecoder, log analytics events while changing Compose
 * state, navigate from the home screen, create paging sources for album media, or compute a drag
 * fraction. Every branch casts first and second to its own types, so kind and values must match.
 * Kinds 3, 8 and 11, like any unknown kind, throw IllegalArgumentException.
 */
package app.remove.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import callbacks.AlbumMediaLoader
import callbacks.CollageCanvasCallback
import collage.CollageItemView
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.remove.eraseresult.CountryItem
import display.DisplayUtils
import app.home.HomeActions
import app.home.HomeUiState
import app.home.HomeViewModel
import kotlinx.coroutines.flow.update
import links.LinkItem
import links.TitleItem
import app.media.MediaPagingSource
import app.async.AppUtils
import app.premium.DealType
import app.video.SaveResultBottomSheet
import saveresult.SaveResultListener
import slider.CacheDirectoryFactory
import app.slider.PlayerPair
import app.slider.SliderListener
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import ixvelio.app.remove.screen.picker.PickerViewModel
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelOnboardingActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryViewModel
import support.Extensions
import app.onboarding.WalkthroughUiState
import app.onboarding.WalkthroughViewModel

/** The actions the shrinker merged into ActionRunner that no caller in the build uses (kinds 3, 8, 11 and the save-result branch are built), moved here verbatim */
@Suppress("UNCHECKED_CAST")
class ActionRunnerMerged(private val kind: Int, private val first: Any?, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // The callback runs before focus is cleared; the branch returns Unit.
            0 -> { (first as () -> Unit)(); (second as FocusManager).clearFocus(); Unit }
            // Both SliderListener instances wrap the same slider, each with argument 0.
            1 -> PlayerPair(first as Context, SliderListener(second as BeforeAfterVideoSlider, 0), SliderListener(second, 0))
            2 -> {
                val h = second as kotlin.jvm.internal.w_2
                val ref = kotlin.jvm.internal.Ref.ObjectRef<ImageDecoder?>()
                val decoder = first as c9.a0_2
                var source: c9.b0_2 = decoder.a
                // The raw source is kept unless decoder.c is set and the header read by d() starts
                // with one of the two r_2 patterns.
                if (decoder.c) {
                    val header = source.d()
                    if (header.rangeEquals(0L, c9.r_2.b) || header.rangeEquals(0L, c9.r_2.a)) {
                        val buffered = Extensions.buffer(c9.q_2(source.d()))
                        // When the header matches, the bytes are buffered again and wrapped in a
                        // d0_2 whose cache factory is built from decoder.b.a and 3. The decode
                        // then reads from this new source.
                        source = c9.d0_2(buffered, CacheDirectoryFactory(decoder.b.a, 3), null)
                    }
                }
                // The decoder captured by the header listener and the source are closed in any case
                try { ImageDecoder.decodeDrawable(decoder.b(source), c9.y_2(ref, decoder, h)) } finally { ref.element?.close(); source.close() }
            }
            4 -> { (first as BeforeAfterImageSlider).loadImage(second as String, false); Unit }
            // The state is set to true before logging, and the logged bundle comes from c_2.h
            // given the single pair country_code to the selected code.
            5 -> { (second as MutableState<Boolean>).value = true; c_2.h(*arrayOf(Pair("country_code", first as String))).let { Firebase.analytics.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_COUNTRY", it) }; Unit }
            6 -> { (first as NorviTraHomeComposeActivity).openRemoveBackground(second as Uri); Unit }
            7 -> CollageItemView.createDragShadow(first as Context, second as CollageItemView)
            9 -> { (first as (Any?) -> Unit)(second); Unit }
            10 -> { val alpha = second as State<Float>
                // The callback fires only when alpha is exactly 1.0f. The current alpha is
                // returned in every case, so callers always receive the value.
                if (alpha.value == 1.0f) (first as () -> Unit)()
                alpha.value }
            // Kinds 12 and 13 build the same paging source. They differ only in the loader's first
            // argument (2 or 1) and in which view model's mediaRepository is used, with second as
            // the album key.
            12 -> MediaPagingSource(AlbumMediaLoader(2, (first as VideoPickerViewModel).mediaRepository, second as String), 1)
            13 -> MediaPagingSource(AlbumMediaLoader(1, (first as GalleryViewModel).mediaRepository, second as String), 1)
            14 -> { (first as (String) -> Unit)((second as CountryItem).code); Unit }
            15 -> { (first as (String) -> Unit)((second as TitleItem).title); Unit }
            16 -> { (first as (String) -> Unit)((second as LinkItem).url); Unit }
            // The callback runs before the onboarding activity is started from the Context in
            // second.
            17 -> { (first as () -> Unit)(); (second as Context).startActivity(Intent(second, VelvaVelOnboardingActivity::class.java)); Unit }
            18 -> {
                (second as MutableState<Boolean>).value = false
                // The dialog state is cleared before the close event is logged, and the event
                // carries an empty Bundle.
                Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_CLOSE", Bundle()); Unit
            }
            // Navigation to the assistant route happens first; only then does the view model learn
            // of it through onNavigated.
            19 -> { (first as HomeActions).navigate("assistant"); (second as HomeViewModel).onNavigated(); Unit }
            20 -> {
                // Premium opens as LIMITED_DEAL only while the home state's showLimitedDeal flag
                // is true; otherwise it opens as NORMAL.
                val bannerShown = ((second as MutableState<HomeUiState>).value).showLimitedDeal
                if (bannerShown) (first as HomeActions).openPremium(DealType.LIMITED_DEAL) else (first as HomeActions).openPremium(DealType.NORMAL); Unit
            }
            21 -> { val drag = second as MutableFloatState
                // Fraction of the 56dp range left after the drag offset, clamped to 0..1
                if (drag.floatValue == 0.0f) 1.0f else {
                    // If dpToPx returns 168 px and the drag is -84 px, the result is (-84 + 168) /
                    // 168 = 0.5. A drag of -200 px gives 0, and any positive drag gives 1.
                    val maxDrag = DisplayUtils.dpToPx(first as Context, 56.0f)
                    kotlin.math.max(kotlin.math.min((drag.floatValue + maxDrag) / maxDrag, 1.0f), 0.0f) } }
            // Navigation happens before the CTA event is logged with an empty Bundle.
            22 -> { (first as HomeActions).navigate("editor_preview")
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_BUTTON_CTA", Bundle()); Unit }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
