// Moved word for word out of ReceiverFunction.kt (split of a shrunk merge): branches 3 to 12,
// which no caller in the start closure uses (ApplyOutlineCoroutine uses 0; 9 and 10 are PremiumPlanContent.java, left out).
// Not compiled: see left-out.txt.

package app.editor.callbacks

import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import app.coroutines.CompletionHandlerNode
import app.crop.RewardedAdManager
import app.image.AppConfig
import app.listeners.FocusResult
import app.listeners.ModelDialog
import app.picker.ui.AssetPickerViewModel
import app.premium.PremiumViewModel
import app.ui.loader.ApplySettingSuspend
import app.media.SnapAsset
import app.premium.AssetAlbum
import app.premium.BillingPlan
import app.ui.helpers.ComposeHelpers
import app.ui.focus.FocusHost
import app.ui.focus.embeddedViewOf
import app.ui.focus.focusedRect
import app.ui.focus.isDescendant
import app.ui.focus.requestInteropFocus
import app.ui.focus.toAndroidFocusDirection
import app.ui.input.CommitTextCommand
import app.ui.key.KeyEventWrapper
import app.ui.key.keyEventType
import app.ui.node.requireOwner
import app.ui.platform.OwnerView
import app.ui.selection.PreparedSelection
import app.ui.text.KeyInputHandler
import app.util.DisplayUtils
import com.canhub.cropper.CropImageActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance picks its behaviour by kind. Each branch casts the receiver and the argument to
 * the types it needs, so a kind that does not match the receiver or argument fails with a
 * ClassCastException when invoked, not when built. Kinds 3 to 12 are handled, and any other kind
 * throws IllegalStateException on invoke.
 */
class ReceiverFunction(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any?, Any> {

    /**
     * Branches 3 and 4 return a FocusResult, and branch 6 returns a Boolean. Branch 5 and branches
     * 7 to 12 return Unit, since the flow update extension also returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            3 -> {
                val direction = (p1 as ModelDialog).value
                val self = receiver as FocusHost
                val v = embeddedViewOf(self)
                // Branch 3: if the embedded view or one of its descendants already has focus, it
                // returns Changed without asking. Otherwise it requests focus in the converted
                // direction, from the rect given by focusedRect, and reports whether that request
                // succeeded.
                if ((v.isFocused || v.hasFocus()).not()) {
                    val focusOwner = (requireOwner(self) as OwnerView).focusOwner
                    val hostView = requireOwner(self) as View
                    if (requestInteropFocus(
                            v,
                            toAndroidFocusDirection(direction),
                            focusedRect(focusOwner, hostView, v)
                        )
                    ) FocusResult.Changed else FocusResult.Unchanged
                } else {
                    FocusResult.Changed
                }
            }
            4 -> {
                val direction = (p1 as ModelDialog).value
                val self = receiver as FocusHost
                val v = embeddedViewOf(self)
                // Branch 4: when the embedded view holds no focus, nothing is searched and Changed
                // is returned at once.
                if (!v.hasFocus()) {
                    FocusResult.Changed
                } else {
                    val focusOwner = (requireOwner(self) as OwnerView).focusOwner
                    val hostView = requireOwner(self) as View
                    // A view that is not a group has no children to move focus among, so focus
                    // goes back to the host view. The check throws IllegalStateException if the
                    // host refuses it.
                    if (v !is ViewGroup) {
                        check(hostView.requestFocus()) { "host view did not take focus" }
                        FocusResult.Changed
                    } else {
                        val rect = focusedRect(focusOwner, hostView, v)
                        // A direction that converts to null falls back to FOCUS_DOWN.
                        val androidDirection = toAndroidFocusDirection(direction) ?: View.FOCUS_DOWN
                        val focusFinder = FocusFinder.getInstance()
                        val focusedChild = self.focusedChild
                        // With a focused child, the next target is searched from that child;
                        // without one, it is searched from the focused rect. Both searches run
                        // over the whole host view group.
                        val next = if (focusedChild != null) {
                            focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            focusFinder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // A target inside the embedded view takes focus there and the result is
                        // Unchanged. A target outside it, or no target at all, sends focus to the
                        // host, so the move leaves the embedded view.
                        if (next != null && isDescendant(v, next)) {
                            next.requestFocus(androidDirection, rect)
                            FocusResult.Unchanged
                        } else {
                            check(hostView.requestFocus()) { "host view did not take focus" }
                            FocusResult.Changed
                        }
                    }
                }
            }
            // Branch 5 passes the throwable to the completion handler node.
            5 -> {
                val cause = p1 as Throwable
                (receiver as CompletionHandlerNode).invoke(cause)
                Unit
            }
            6 -> {
                val event = (p1 as KeyEventWrapper).nativeEvent
                val self = receiver as KeyInputHandler
                // Only key-down events whose unicode character is not an ISO control can become
                // committed text. Every other event goes to the key mapping below instead.
                val commit = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = self.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    // A combining-accent key stores its masked code in deadKeyCode and commits
                    // nothing. The next key is combined through getDeadChar, and if that gives 0
                    // the plain character is committed. The stored dead key is cleared either way.
                    val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // An accent key: remember it and combine it with the next character
                        combiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val deadKeyCode = combiner.deadKeyCode
                        if (deadKeyCode != null) {
                            combiner.deadKeyCode = null
                            KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    // The code point is turned into a string, which is two chars for a surrogate
                    // pair, and committed with new cursor position 1.
                    codePoint?.let { CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
                } else {
                    null
                }
                val selectionState = self.preparedSelectionState
                val editable = self.editable
                var handled = false
                if (commit != null) {
                    // A commit on a non-editable field is dropped, and the event counts as not
                    // handled.
                    if (editable) {
                        self.applyCommands(listOf(commit))
                        selectionState.cachedX = null
                        handled = true
                    }
                } else if (keyEventType(event) == 2) {
                    // event type 2 is a key press
                    val command = self.keyMapping.map(event)
                    // A mapped command that edits text runs only when the field is editable; any
                    // other mapped command always runs.
                    if (command != null && (!command.editsText || editable)) {
                        var consumed = true
                        val execute: (PreparedSelection) -> Unit = { context ->
                            consumed = self.runCommand(command, context)
                        }
                        val layoutResult = self.state.layoutResult
                        val value = self.value
                        // The command works on a PreparedSelection built from the current value,
                        // offset mapping, layout and selection state. onValueChange is called only
                        // if the resulting text or selection differs from the value.
                        val context = PreparedSelection(value, self.offsetMapping, layoutResult, selectionState)
                        execute(context)
                        val text = context.text
                        if (context.selection != value.selection || text != value.text) {
                            self.onValueChange(value.copy(text = text, selection = context.selection))
                        }
                        // forceNextSnapshot is set after every mapped command that ran, even one
                        // that left the value unchanged. The result then follows runCommand's
                        // answer.
                        self.undoManager?.forceNextSnapshot = true
                        handled = consumed
                    }
                }
                handled
            }
            7 -> {
                val album = p1 as AssetAlbum
                val self = receiver as AssetPickerViewModel
                // Branch 7 replaces the album state with the given album.
                self.albumState.update {
                    album
                }
            }
            8 -> {
                val asset = p1 as SnapAsset
                val self = receiver as AssetPickerViewModel
                // Branch 8 removes the last occurrence of the asset from a copy of the list. The
                // asset must be present: otherwise lastIndexOf gives -1 and removeAt throws
                // IndexOutOfBoundsException.
                val index = self.itemsFlow.value.lastIndexOf(asset)
                val items = self.itemsFlow.value.toMutableList()
                items.removeAt(index)
                // The copy was taken from a snapshot before the update, so the update lambda
                // ignores the current value and writes that copy.
                self.itemsFlow.update {
                    items
                }
            }
            9 -> {
                val plan = p1 as BillingPlan
                val self = receiver as PremiumViewModel
                // Branches 9 and 10 both log PREMIUM_PLAN_SELECT_PRODUCT with the plan id, copied
                // into a fresh Bundle, before changing state.
                val bundle = bundleOf(
                    Pair("product_id", plan.id)
                )
                val nb = Bundle()
                nb.putAll(bundle)
                Firebase.analytics.logEvent(
                    "PREMIUM_PLAN_SELECT_PRODUCT",
                    nb
                )
                // Branch 9 changes only the selected plan, and copy keeps every other field.
                self.state.update {
                    it.copy(selectedBillingPlan = plan)
                }
            }
            10 -> {
                val plan = p1 as BillingPlan
                val self = receiver as PremiumViewModel
                val bundle = bundleOf(
                    Pair("product_id", plan.id)
                )
                val nb = Bundle()
                nb.putAll(bundle)
                Firebase.analytics.logEvent(
                    "PREMIUM_PLAN_SELECT_PRODUCT",
                    nb
                )
                // The switch is on only when booleanOrFalse gives true for the onboarding config's
                // showToggle and the plan is a sample. A null config reaches booleanOrFalse as
                // null through the safe call.
                val switch =
                    AppUtils.booleanOrFalse(
                        AppConfig.getOnboardingPlanConfig()?.showToggle
                    ) && plan.isSample()
                // Branch 10 sets the promoted plan, the selected plan and the switch in one
                // update, so collectors never see one set without the others.
                self.state.update {
                    it.copy(
                        promotedBillingPlan = plan,
                        selectedBillingPlan = plan,
                        switchOn = switch
                    )
                }
            }
            11 -> {
                val I = p1 as RewardedAdManager
                receiver as CropImageActivity

                when (I) {
                    // Branch 11, camera case: a temporary PNG is made in the cache directory and
                    // marked for deletion on normal JVM exit. Its uri is stored in tmpUri before
                    // the camera launcher is started with it.
                    RewardedAdManager.CAMERA -> {
                        val file = File.createTempFile(
                            "tmp_image_file",
                            ".png",
                            receiver.cacheDir
                        ).apply {
                            createNewFile()
                            deleteOnExit()
                        }

                        val uri = DisplayUtils.toUri(receiver, file)
                        receiver.tmpUri = uri
                        receiver.cameraLauncher.launch(uri)
                    }

                    // The gallery launcher is asked for content of any image MIME type.
                    RewardedAdManager.GALLERY -> {
                        receiver.galleryLauncher.launch("image/*")
                    }
                }
                Unit
            }
            12 -> {
                val value = p1 as Boolean
                val self  = receiver as ComposeHelpers
                // Branch 12 starts the setting change in the view model scope and returns Unit at
                // once, without waiting. The job is cancelled together with that scope.
                self.viewModelScope.launch {
                    ApplySettingSuspend(
                        value
                    )
                }
                Unit
            }
            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }

}
