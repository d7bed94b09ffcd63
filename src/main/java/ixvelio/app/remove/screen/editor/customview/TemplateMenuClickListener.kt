/*
 * Handles taps on the template menu in one of three ways chosen by kind: 0 marks the menu as
 * scrolling, 1 asks the user to confirm a revert, and any other kind opens the template list for
 * the current image. Kinds other than 0 reach the editor activity through the menu's callbacks,
 * their owner and its listener. If any link in that chain is null, they do nothing and log
 * nothing.
 */
package ixvelio.app.remove.screen.editor.customview

import actions.SimpleAction
import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import dialogs.DialogHelper
import editor.EditorActivityAction
import editor.MainEditorMenuListener
import editor.TemplateCategoriesState
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

class TemplateMenuClickListener(
    private val view: TemplateMenuView,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The parameter shadows the constructor's view, so this.view is the menu, while view is the
     * tapped view and is not used.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.view.isScrolling = true
            1 -> {
                // The cast throws ClassCastException if callbacks holds a type other than
                // TemplateMenuCallbacksImpl; a null callbacks just ends the chain.
                val listener = (this.view.callbacks as TemplateMenuCallbacksImpl?)?.owner?.listener
                if (listener != null) {
                    val activity = (listener as MainEditorMenuListener).activity
                    val title = activity.getString(R.string.popup_revert_title)
                    val body = activity.getString(R.string.popup_revert_body)
                    val button = activity.getString(R.string.popup_revert_button)
                    DialogHelper.showConfirmDialog(
                        activity,
                        title,
                        body,
                        button,
                        EditorActivityAction(activity, 4),
                        SimpleAction(3),
                        4,
                    )
                    // The event is logged as soon as the dialog is shown, whatever the user then
                    // picks.
                    val bundle = Bundle()
                    AnalyticsProvider.instance().logEvent("PREVIEW_TEMPLATE_CLICK_REVERT", bundle)
                }
            }
            else -> {
                val listener = (this.view.callbacks as TemplateMenuCallbacksImpl?)?.owner?.listener
                if (listener != null) {
                    val activity = (listener as MainEditorMenuListener).activity
                    val removedImageData = activity.viewModel.uiState.value.removedImageData
                    // Any templates state other than TemplateCategoriesState sends an empty
                    // category list.
                    val categories =
                        (activity.viewModel.templatesState.value as? TemplateCategoriesState)?.categories
                            ?: emptyList()
                    val intent = f_2.M(
                        activity,
                        TemplateListFragment::class.java,
                        c_2.h(
                            "rmbg" to removedImageData,
                            "selectedCategory" to null,
                            "categories" to categories,
                        ),
                    )
                    activity.templateListLauncher.launch(intent)
                    val bundle = Bundle()
                    AnalyticsProvider.instance().logEvent("PREVIEW_TEMPLATE_CLICK_MORE", bundle)
                }
            }
        }
    }
}
