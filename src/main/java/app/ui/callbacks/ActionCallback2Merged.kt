/*
 * Acts as a zero-argument factory whose result depends on [caseId]. Most cases build a new
 * controller, filter or view model; some return a constant or Unit, a few perform a side effect
 * first, and case 6 throws. Any id without its own branch, including 3, 4, 7 and 20, falls to the
 * else branch and builds a MineBexRatioEpoxyController.
 */
package app.ui.callbacks

import android.os.Build
import app.retrofit.AdContext
import collage.CollageViewModelHelper
import com.bytedance.sdk.openadsdk.report.Zdyf.QufSQzJyOHqaV
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import app.editor.bitmap.RoundedOutlineProvider
import filter.LutGpuImageFilter
import prefs.PreferenceStore
import app.removebg.template.RemoveBgViewModel
import app.ai.skin.SkinToneBlendFilter
import app.ai.skin.SoftLightBlendFilter
import ixvelio.app.remove.data.AiSuggestionConfig
import ixvelio.app.remove.screen.aiart.AiArtStyleEpoxyController
import ixvelio.app.remove.screen.aihair.AiHairStyleEpoxyController
import ixvelio.app.remove.screen.editor.addtext.FontEpoxyController
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import ixvelio.app.remove.screen.minebex.bottommenu.background.ImageBgEpoxyController
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexRatioEpoxyController
import ixvelio.app.remove.melvovan.screen.home.view.HomeCutoutEpoxyController
import support.SupportUtils
import utils.AppUtils

/**
 * Shared initializer; [caseId] selects the value that [invoke] produces.
 */
/** The initializers the shrinker merged into ActionCallback2 that no caller in the build uses (cases 3, 4 and 20 are built), moved here verbatim */
class ActionCallback2Merged(private val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> CollageViewModelHelper(AdContext.getApplication())
            1 -> com.facebook.internal.i_2()
            2 -> {
                // Uses the Firebase app named sign_in_firebase, not the default app. The builder's
                // bundle then gets a provider scopes list with two entries.
                val instance: FirebaseAuth = FirebaseAuth.getInstance(qf.g_2.e("sign_in_firebase"))
                Preconditions.checkNotEmpty("apple.com")
                Preconditions.checkNotNull(instance)
                val builder = zf.h_2(instance)
                builder.a.putStringArrayList(
                    "com.google.firebase.auth.KEY_PROVIDER_SCOPES",
                    ArrayList(arrayListOf(QufSQzJyOHqaV.RXSokJmp, "name"))
                )
                builder
            }
            // Returns the plain Int 3, not an object.
            5 -> 3
            6 -> throw IllegalStateException("AdmobAdsManager is not provided")
            8 -> HomeCutoutEpoxyController()
            9 -> CollageViewModelHelper(AdContext.getApplication())
            10 -> RoundedOutlineProvider()
            11 -> LutGpuImageFilter()
            12 -> SupportUtils.getAdjustmentTools()
            13 -> SoftLightBlendFilter()
            14 -> SkinToneBlendFilter()
            15 -> RemoveBgViewModel()
            16 -> {
                // Records in preferences that the removal tutorial has been shown, and returns
                // Unit.
                AppUtils.putBooleanPref(AdContext.getApplication(), "SHOWN_REMOVAL_TUTORIAL", true)
                Unit
            }
            // True on every SDK level except 24 and 25; for example, SDK 24 gives false and SDK 33
            // gives true.
            17 -> Build.VERSION.SDK_INT !in listOf(25, 24)
            // An empty block in a when branch, not a lambda, so it yields Unit; the same holds for
            // cases 21 and 24.
            18 -> {}
            19 -> LutGpuImageFilter()
            21 -> {}
            22 -> AiArtStyleEpoxyController()
            23 -> AiHairStyleEpoxyController()
            24 -> {}
            25 -> FontEpoxyController()
            26 -> AppUtils.createRotateAnimation()
            27 -> TextColorEpoxyController(true)
            28 -> ImageBgEpoxyController()
            else -> MineBexRatioEpoxyController()
        }
    }
}
