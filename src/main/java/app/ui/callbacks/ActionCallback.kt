/*
 * Runs one of three actions chosen by an integer kind, casting both the argument and the owner to
 * the types that kind expects. Kind 1 passes an incoming dynamic link to the login view model for
 * email-link sign-in when its text has the sign-in prefix. Kind 12 copies a view's translation,
 * scale and rotation onto the owner's inner image view. Kind 24 applies a crop option through the
 * crop screen's transformer and writes the resulting areas back into its state flow. Each handled
 * kind returns Unit; any other kind throws IllegalArgumentException.
 */
package app.ui.callbacks

import android.view.View
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.aiart.ScreenCallback
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.CropOption
import ixvelio.app.remove.screen.crop.FlipOption
import ixvelio.app.remove.screen.crop.RotateOption
import ixvelio.app.remove.screen.crop.TransformRequest
import kotlinx.coroutines.flow.update

// Shared callback whose behaviour is selected by [kind]; [owner] is the object the callback acts on.
class ActionCallback(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                // The nullable cast lets a null event fall through with no action, while a
                // non-null value of another type throws ClassCastException.
                val event = p1 as PendingDynamicLinkData?
                if (event != null) {
                    val link = event.link
                    if (link != null) {
                        val linkData = link.toString()
                        // Links without this prefix are ignored silently, so no sign-in call is
                        // made for them.
                        if (linkData.startsWith("https://links.example/SignIn")) {
                            (owner as LoginActivity).authViewModel.signInWithEmailLink(linkData)
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val target = p1 as View
                val view = (owner as SnapLayerImageView).imageView
                // Only translation, scale and rotation are mirrored, so the image view follows the
                // target's movement but keeps its own pivot and alpha.
                view.translationX = target.translationX
                view.translationY = target.translationY
                view.scaleX = target.scaleX
                view.scaleY = target.scaleY
                view.rotation = target.rotation
                return Unit
            }
            24 -> {
                val cropRatio = p1 as CropOption
                val callback = owner as ScreenCallback
                val activity = callback.target as CropActivity
                val isCurrent = cropRatio == activity.viewModel.state.value.selectedOption
                // Rotate and flip apply every time; other options only when they change the selection.
                if (!isCurrent || cropRatio == RotateOption || cropRatio == FlipOption) {
                    val cropViewModel = activity.viewModel
                    val state = cropViewModel.state
                    // Each Rotate press adds 90 with no wraparound here, so a rotation of 270
                    // becomes 360.
                    val rotation = if (cropRatio == RotateOption) state.value.rotation + 90 else state.value.rotation
                    val isFlipped = if (cropRatio == FlipOption) !state.value.isFlipped else state.value.isFlipped
                    val request = TransformRequest(cropRatio, rotation, isFlipped)
                    val transformer = cropViewModel.transformer
                    // The transform must run before cropArea and imageArea are read, or the state
                    // would store the areas from before this change.
                    transformer.applyTransform(request)
                    // All five values are written in a single update, so collectors never see a
                    // rotation without its matching areas.
                    state.update {
                        it.copy(cropRatio, transformer.cropArea(), transformer.imageArea(), rotation, isFlipped)
                    }
                }
                return Unit
            }
            else -> throw IllegalArgumentException("ActionCallback kind $kind: its branch stands in ActionCallbackMerged (no caller in the build)")
        }
    }
}
