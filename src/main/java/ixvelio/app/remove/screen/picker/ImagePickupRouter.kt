/*
 * Sends the user to a tool's screen once an image has been picked, based on the processing state
 * the picker reports. handlePickupState shows or dismisses the host activity's loading dialog and,
 * on success, maps the service string to a destination screen. Most destinations are built as an
 * Intent and sent through launchIntent, which uses the result launcher or a plain startActivity
 * depending on the constructor flags. After each success the picker handler is told to relaunch
 * its picker, and the picked uri is kept in lastImageUri.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel
import androidx.activity.result.ActivityResultLauncher as b_2
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aiskin.AiSkinActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import pickstate.Failed as ProcessingCancel
import pickstate.Idle as ProcessingIdle
import app.removebg.state.ProcessingPickImage
import app.removebg.state.ProcessingState
import app.removebg.state.Success
import strings.keys.IntentKeys

/**
 * activity hosts the dialogs and starts screens. callback is used by launchIntent only when
 * deferToCallback is true, and by the templates branch unconditionally.
 */
class ImagePickupRouter(
    private val activity: BaseActivity,
    imagePickerHandler: PickerSourceCallbacks,
    private val deferToCallback: Boolean,
    private val callback: b_2<Intent>?
) {
    /**
     * Notified through onPickerLaunch after the Idle state and after every Success branch.
     */
    private val imagePickerHandler = imagePickerHandler
    /**
     * Stays null until the first Success. It is then overwritten on every Success, including when
     * the service was unknown and no screen opened.
     */
    var lastImageUri: Uri? = null

    /** The screen the router starts its pages from. */
    val context: android.content.Context get() = activity

    /**
     * The "uri" extra is written only when not deferring to the callback. Intents sent through the
     * result launcher therefore carry the image only if another path supplies it.
     */
    private fun addUriExtra(intent: Intent, uri: Uri?) {
        if (!deferToCallback) {
            intent.putExtra("uri", uri)
        }
    }

    /**
     * Reacts to each reported state. ProcessingPickImage shows a loading dialog without a title.
     * ProcessingIdle dismisses it, shows the rating dialog and re-arms the picker. Success
     * dismisses it and routes by service. ProcessingCancel does nothing.
     */
    fun handlePickupState(pickupImageState: ProcessingState) {
        when (pickupImageState) {
            is ProcessingPickImage -> activity.showLoadingDialogWithoutTitle()
            ProcessingIdle -> {
                activity.dismissLoadingDialog()
                activity.showRatingDialog()
                // Runs after the rating dialog is requested, so the picker handler is re-armed in
                // the same pass that closes loading.
                imagePickerHandler.onPickerLaunch()
            }

            is Success -> {
                activity.dismissLoadingDialog()
                // The service name selects the destination. For example, "crop" builds a
                // CropActivity intent, while "filters" goes to MainEditorActivity.openEditor with
                // "filters" passed through.
                val service = pickupImageState.service
                val uri = pickupImageState.inputUri
                when (service) {
                    "anime" -> {
                        val intent = Intent(activity, AiArtActivity::class.java).apply {
                            // PICKER_EXTRA_KEY carries the activity's isSampleImage flag, so the
                            // tool screen can tell whether the image is a sample.
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "hair_ai" -> {
                        val intent = Intent(activity, AiHairActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "ai_skin" -> {
                        val intent = Intent(activity, AiSkinActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "remove_background" -> {
                        val intent =
                            Intent(activity, RemoveBackgroundActivity::class.java).apply {
                                putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                                addUriExtra(this, uri)
                            }
                        launchIntent(intent)
                    }

                    "remove_object" -> {
                        val intent =
                            Intent(activity, RemoveObjectActivity::class.java).apply {
                                putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                                addUriExtra(this, uri)
                            }
                        launchIntent(intent)
                    }

                    "sky_wizard" -> {
                        val intent = Intent(activity, SkyWizardActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "restyle" -> {
                        val intent = Intent(activity, RestyleActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "enhance_image" -> {
                        val intent = Intent(activity, EnhanceImageActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "enhance_video" -> {
                        val intent =
                            Intent(
                                activity,
                                VideoEnhancerEditorActivity::class.java
                            ).apply {
                                putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                                // The video screen receives the uri as the intent data rather than
                                // the "uri" extra, so it gets the uri whatever deferToCallback is.
                                data = uri
                            }
                        launchIntent(intent)
                    }

                    "crop" -> {
                        val intent =
                            Intent(activity, CropActivity::class.java).apply {
                                putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                                addUriExtra(this, uri)
                            }
                        launchIntent(intent)
                    }

                    "templates" -> {
                        // Templates always go through the result launcher, bypassing launchIntent.
                        // FROM_EDITOR is false and the uri is the intent data.
                        val intent =
                            Intent(
                                activity,
                                DetectAndRemoveBackgroundActivity::class.java
                            ).apply {
                                putExtra("FROM_EDITOR", false)
                                data = uri
                            }
                        // If callback is null, the safe call launches nothing for templates, yet
                        // the picker is still re-armed and lastImageUri still updated below.
                        callback?.launch(intent)
                    }

                    "editor_preview", "filters", "adjust", "add_text", "assistant", "stickers" -> {
                        // Editor-based tools open through openEditor with the service name, not
                        // launchIntent, so deferToCallback and callback have no effect on them.
                        MainEditorActivity.openEditor(
                            activity,
                            uri,
                            service,
                            activity.isSampleImage
                        )
                    }

                    "remove_text", "remove_wire" -> {
                        // These services take the same openEditor path as the editor tools above,
                        // with the service name telling the editor which tool to open.
                        MainEditorActivity.openEditor(
                            activity,
                            uri,
                            service,
                            activity.isSampleImage
                        )
                    }

                    "passport_maker" -> {
                        val intent = Intent(activity, ProfilePhotoActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    "restoration" -> {
                        val intent = Intent(activity, RestorationActivity::class.java).apply {
                            putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
                            addUriExtra(this, uri)
                        }
                        launchIntent(intent)
                    }

                    else -> {
                        // Unsupported tool: ask the user to update the app
                        activity.showErrorDialog(
                            UnknownErrorPopupContent(
                                R.string.update_app_message,
                                R.string.popup_force_update_btn_update,
                                3
                            ),
                            null
                        ) {
                        }
                    }
                }
                // Reached after every service branch, including the update-app dialog for unknown
                // services.
                imagePickerHandler.onPickerLaunch()
                lastImageUri = uri
            }

            // Cancel changes nothing: dialogs, the picker handler and lastImageUri are left as
            // they were.
            ProcessingCancel -> {
            }
        }
    }

    /**
     * Both conditions must hold for the result launcher to be used. With deferToCallback true but
     * a null callback, the intent falls back to startActivity.
     */
    fun launchIntent(intent: Intent) {
        if (deferToCallback && callback != null) {
            callback.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }
}
