/*
 * Routes one callback object to one of four behaviours chosen by caseIndex, casting value, target
 * and payload to the types that case expects. Indexes 3 and 20 read value as a permission flag:
 * true runs the captured task, false shows a warning snack on the captured activity. Index 19
 * binds the super-erase onboarding layout under a root view, attaches its click listeners and
 * returns the binding. Every other index reads value as a support flag and opens a photo picker
 * for the feature code in payload, picking one of two picker screens by a boolean flag. All cases
 * return Unit except 19, which returns the binding or throws.
 */
package ads

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.background.ToolClickListener
import app.collage.MineBexTask
import app.editor.background.TemplatePickerLambda
import app.editor.flow.RemoveObjectCallback
import app.editor.flow.RemoveObjectClickListener
import databinding.SuperEraseOnboardingBinding
import app.home.HomeActions
import app.media.MediaKind
import snack.SnackMessage
import snack.SnackStyle
import toast.SnackBuilder
import com.android.billingclient.api.s_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import viewbinding.ViewFinder as ViewLookup

/**
 * Shared one-argument callback; [caseIndex] selects which body runs,
 * [target] and [payload] are the values it captured.
 */
class SwitchLambda(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * The casts are unchecked, so a value, target or payload of the wrong type for the chosen
     * index throws ClassCastException, and a null value cast to Boolean throws as well.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            3 -> {
                val allowed = value as Boolean
                if (allowed) {
                    (target as MineBexTask).invoke()
                } else {
                    val collageActivity = payload as MineBexActivity
                    SnackMessage.show(
                        SnackMessage(
                            SnackBuilder().apply {
                                kind = SnackStyle.WARNING
                                text = collageActivity.getString(R.string.toast_not_watch_ads)
                                iconRes = R.drawable.ic_warning

                                // The snack gets three event values, each built by s_2 from a
                                // fixed name: one for launch, one for auto-dismiss and one for
                                // tap-close.
                                launchEvent = s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                autoDismissEvent = s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                tapCloseEvent = s_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        ),
                        collageActivity
                    )
                }
                return Unit
            }

            19 -> {
                val rootView = value as View
                // missingId always holds the ID of the view being looked up, so the exception
                // names the first view that was not found; if the arrow is absent, the message
                // names onboarding_super_erase_arrow.
                var missingId = R.id.layout_super_erase_onboarding
                val onboardingLayout =
                    ViewLookup.findChildViewById(R.id.layout_super_erase_onboarding, rootView) as FrameLayout?
                if (onboardingLayout != null) {
                    missingId = R.id.onboarding_super_erase_arrow
                    // The arrow is only checked for presence and is not kept in the binding.
                    if (ViewLookup.findChildViewById(R.id.onboarding_super_erase_arrow, rootView) as ImageView? != null) {
                        missingId = R.id.onboarding_super_erase_switch_view
                        val switchView =
                            ViewLookup.findChildViewById(R.id.onboarding_super_erase_switch_view, rootView) as VelvaVelSwitchView?
                        if (switchView != null) {
                            // Once all three children are found, rootView must be a
                            // ConstraintLayout or this cast throws.
                            val rootLayout = rootView as ConstraintLayout
                            val binding = SuperEraseOnboardingBinding(rootLayout, onboardingLayout, switchView)
                            val callback = target as RemoveObjectCallback
                            val activity = payload as RemoveObjectActivity
                            // Switch taps go to ToolClickListener with index 3 and the captured
                            // callback and activity, while taps on the root go to
                            // RemoveObjectClickListener with index 1.
                            switchView.setOnSwitchClickListener(ToolClickListener(3, callback, activity))
                            rootLayout.setOnClickListener(RemoveObjectClickListener(activity, 1))
                            return binding
                        }
                    }
                }
                val resourceName = rootView.resources.getResourceName(missingId)
                // Reached only when one of the three lookups returned null.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Same flow as index 3, but with a TemplatePickerLambda target and a
            // MainEditorActivity payload.
            20 -> {
                val allowed = value as Boolean
                if (allowed) {
                    (target as TemplatePickerLambda).invoke()
                } else {
                    val mainEditorActivity = payload as MainEditorActivity
                    SnackMessage.show(
                        SnackMessage(
                            SnackBuilder().apply {
                                kind = SnackStyle.WARNING
                                text = mainEditorActivity.getString(R.string.toast_not_watch_ads)
                                iconRes = R.drawable.ic_warning

                                launchEvent = s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                autoDismissEvent = s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                tapCloseEvent = s_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        ),
                        mainEditorActivity
                    )
                }
                return Unit
            }

            else -> {
                // A false flag opens nothing and just returns Unit.
                val isSupported = value as Boolean
                if (isSupported) {
                    val activity = (target as HomeActions).activity
                    val featureCode = payload as String
                    // The flag looked up under IS_NEW_ASSET_PICKER_ENABLED chooses the picker
                    // screen.
                    if (com.bumptech.glide.c_2.p().getBoolean("IS_NEW_ASSET_PICKER_ENABLED")) {
                        // The config requests a single photo; its fourth argument is false only
                        // for "enhance_image", so "enhance_image" gives false and any other code
                        // gives true.
                        val config = AssetPickerConfig(
                            featureCode,
                            MediaKind.PHOTO,
                            SelectionType.Single.instance,
                            !featureCode.equals("enhance_image"),
                            false
                        )
                        val intent = Intent(activity, AssetPickerActivity::class.java)
                        intent.putExtra("config", config)
                        // The cast to Parcelable makes the compiler pick the Parcelable overload
                        // of putExtra, because a bare null would not resolve to one overload.
                        intent.putExtra("template", null as Parcelable?)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        // The older picker gets the feature code under "FEATURE" and
                        // SHOULD_SEND_RESULT set to false, which matches the launch through
                        // startActivity with no result requested.
                        intent.putExtra("FEATURE", featureCode)
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.startActivity(intent)
                    }
                }
                return Unit
            }
        }
    }
}
