/*
 * Handles taps on the edit-background screen, with one listener instance for each action code
 * passed as clickAction. Undo and redo move snapshots between undoStack and redoStack on the
 * fragment's viewModel. They then copy the snapshot's selection, opacity, blur, object info and
 * background info back into state. Back, undo and redo each log a named event with an empty
 * Bundle. The deep-link action opens another app for the photo being edited and falls back to that
 * app's store page, and any other code hides the banner.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.remove.viewmodel.BaseActivity
import config.AdContext
import kotlinx.coroutines.flow.update
import app.async.AppUtils

class EditBackgroundClickListener(
    val fragment: EditBackgroundFragment,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            CLICK_BACK -> {
                tn.g0_2.B(fragment).n()
                val bundle = Bundle()
                wf.a_2.a().logEvent("REMOVEBG_EDITBG_CLICK_BACK", bundle)
            }
            CLICK_UNDO -> {
                with(fragment.viewModel) {
                    // Requiring a size above one keeps the bottom snapshot as the base state,
                    // which undo can return to but never remove. With only one entry, the tap just
                    // logs the event.
                    if (undoStack.size > 1) {
                        redoStack.add(undoStack.pop())
                        val params = undoStack.peek()
                        state.update { current ->
                            val index = state.value.backgroundTypes?.indexOfFirst {
                                it == params.selectedItemId?.first
                            }?.takeIf { it != -1 } ?: 0
                            current.copy(
                                selectedTabIndex = index,
                                selectedItemId = params.selectedItemId,
                                opacity = params.opacity,
                                blur = params.blur,
                                objectInfo = params.objectInfo,
                                backgroundInfo = params.backgroundInfo
                            )
                        }
                    }
                }
                val bundle = Bundle()
                wf.a_2.a().logEvent("REMOVEBG_EDITBG_CLICK_UNDO", bundle)
            }
            CLICK_REDO -> {
                with(fragment.viewModel) {
                    // Redo needs at least one undone snapshot. The snapshot moved back to
                    // undoStack is then read and restored in the same way as in undo.
                    if (redoStack.isNotEmpty()) {
                        undoStack.add(redoStack.pop())
                        val params = undoStack.peek()
                        state.update { current ->
                            val index = state.value.backgroundTypes?.indexOfFirst {
                                it == params.selectedItemId?.first
                            }?.takeIf { it != -1 } ?: 0
                            current.copy(
                                selectedTabIndex = index,
                                selectedItemId = params.selectedItemId,
                                opacity = params.opacity,
                                blur = params.blur,
                                objectInfo = params.objectInfo,
                                backgroundInfo = params.backgroundInfo
                            )
                        }
                    }
                }
                val bundle = Bundle()
                wf.a_2.a().logEvent("REMOVEBG_EDITBG_CLICK_REDO", bundle)
            }
            CLICK_NAVIGATE_TO_MAGICCUT -> {
                // For a sample image no stored uri is read, and the deep link is opened without a
                // uri parameter.
                val uri = if (!AppUtils.orFalse((fragment.activity as? BaseActivity)?.isSampleImage)) {
                    Uri.parse(AppUtils.getStringPref(AdContext.getPreferences(), "EDITING_PHOTO_URI"))
                } else null

                with(fragment.contextHolder.context) {
                    val magicCutUri = uri?.let { "magiccut://edit?uri=$it" } ?: "magiccut://edit"
                    // If no activity handles the deep link, startActivity throws and the store
                    // page is opened instead; the inner runCatching swallows any failure there.
                    runCatching {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(magicCutUri)))
                    }.onFailure {
                        runCatching {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.magiccut")
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Every code other than the four constants ends up here. binding!! throws if the
                // fragment's view binding is null.
                fragment.binding!!.magicCutBanner.visibility = View.GONE
            }
        }
    }

    companion object {
        const val CLICK_BACK: Int = 0
        const val CLICK_UNDO: Int = 1
        const val CLICK_REDO: Int = 2
        const val CLICK_NAVIGATE_TO_MAGICCUT: Int = 3
    }
}
