/*
 * Draws the whole sky-wizard screen again from each UI state the view model emits. collectLatest
 * cancels the handling of an older state if a newer one arrives. Each pass updates the editor's
 * bitmaps and loads the selected background image. It then syncs the tabs and background list,
 * sliders, the done button, the loading dialog, error views and export. Several steps compare
 * against what the views already show, so repeated states do not rebuild tabs, reload images or
 * open a second dialog.
 */
package ixvelio.app.remove.screen.skywizard

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.remove.viewmodel.BitmapApplyJob
import extensions.orFalse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tabs.TabSelectedListener

class UiStateCollector(
    private val activity: SkyWizardActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.uiState.collectLatest { uiModel ->
            val context = activity

            // ===== Init Bitmap =====
            uiModel.editBitmap?.let { bitmap ->
                context.binding.editorView.setInitialImageBitmap(bitmap)

                val editorView = context.binding.editorView
                // This launches on every emission that carries a non-null editBitmap, not just the
                // first one.
                context.lifecycleScope.launch(block = BitmapApplyJob(context, editorView, bitmap))
            }

            // ===== Mask Bitmap =====
            uiModel.maskBitmap?.let { bitmap ->
                context.binding.editorView.setMaskBitmap(bitmap)
            }

            // ===== Background Image =====
            context.binding.editorView.apply editor@{
                val selectedItem = uiModel.selectedItem
                val url = selectedItem?.url

                // The second argument picks which callback behaviour SkyWizardCallback uses: 0 is
                // passed as the success handler and 1 as the loading toggle.
                val updateBitmap = SkyWizardCallback(context, 0)
                val updateLoading = SkyWizardCallback(context, 1)

                if (url.isNullOrEmpty()) {
                    (binding.editorImageView as SkyWizardImageView).setImageDrawable(null)
                } else if (this@editor.url != url) {
                    val request = l9.i_2(this@editor.context).apply {
                        c = url
                        c(0)
                        // Caching is turned off with coil's CachePolicy.DISABLED.
                        o = coil.request.CachePolicy.DISABLED
                        d = ImageLoadListener(
                            editorView = this@editor,
                            onLoadingChanged = updateLoading,
                            onSuccess = updateBitmap
                        )
                        f()
                    }.a()
                    // The earlier request is disposed before a new one starts, so a slow old image
                    // cannot replace a newer one.
                    disposable?.dispose()
                    disposable = a9.a_2.a(this@editor.context).b(request)

                    // The URL is only stored after the request has been handed off.
                    this@editor.url = url
                }
            }

            // ===== Background Tabs & List =====
            val proUser = uiModel.processing
            val skyAlpha = uiModel.skyAlpha
            uiModel.backgrounds?.let { backgrounds ->
                val itemUrl = uiModel.selectedItem?.url

                if (backgrounds.isNotEmpty()) {
                    context.binding.tabLayout.apply {
                        // Tabs are rebuilt only when there are fewer of them than categories: 3
                        // tabs for 5 categories triggers a rebuild, while 5 tabs for 5 categories
                        // are left as they are.
                        if (tabCount < backgrounds.size) {
                            removeAllTabs()
                            // Old listeners are removed before new tabs are added, so tab
                            // selection does not fire stale handlers.
                            clearOnTabSelectedListeners()
                            backgrounds.forEach { category ->
                                val tab = newTab().apply {
                                    setText(category.name)
                                }
                                addTab(tab)
                            }

                            val listener = TabSelectedListener(context, 9)
                            addOnTabSelectedListener(listener)
                        }
                        // A tab is selected only when it differs from the state, which avoids
                        // re-triggering the tab listener for no change.
                        if (selectedTabPosition != uiModel.selectedTabIndex) {
                            val selected = getTabAt(uiModel.selectedTabIndex)
                            selected?.select()
                        }
                    }
                    // The list shows the backgrounds of the selected category, and the selected
                    // item is matched by its URL.
                    context.backgroundController.setBackgrounds(backgrounds[uiModel.selectedTabIndex].backgrounds)
                    context.backgroundController.setSelectedItemId(itemUrl)
                }
                (context.binding.editorView.binding.editorImageView as SkyWizardImageView).alpha = skyAlpha / 100f
                context.backgroundController.setProUser(proUser)
            }

            // ===== Adjust & Color Control =====
            val view = context.binding.editorView
            val colorImageView = view.binding.colorImageView as SkyWizardFilterAverageColorImageView
            val averageColorAlpha = uiModel.averageColorAlpha
            colorImageView.averageColor = uiModel.averageColor
            colorImageView.colorAlpha = averageColorAlpha / 100f
            // Redraws the color overlay so the new color and alpha show at once.
            colorImageView.invalidate()

            context.binding.sliderSky.setValue(skyAlpha)
            context.binding.skyNumberTextView.text = "${skyAlpha.toInt()}"

            context.binding.sliderAverageColor.setValue(uiModel.averageColorAlpha)
            context.binding.tvNumberColorize.text = "${uiModel.averageColorAlpha.toInt()}"

            // ===== Confirm Button State =====
            context.binding.editorBottomBar.setButtonDoneEnabled(uiModel.selectedItem?.url.isNullOrEmpty().not())

            // ===== Loading Dialog =====
            val isProcessing = uiModel.progressLoading != null

            uiModel.progressLoading?.let { progressLoading ->
                val message = progressLoading.messageRes
                    .takeIf { it != 0 }
                    ?.let { context.getString(it) }
                val isDialogShown = context.loadingDialog?.isAdded.orFalse

                // The dialog is opened only when none is attached yet, so repeated states with
                // progressLoading set do not stack dialogs.
                if (!isDialogShown) {
                    context.showLoading(message.orEmpty())
                }
            } ?: run {
                context.hideLoading()
            }

            context.refreshViews()

            // ===== Visibility =====
            context.binding.tvError.isVisible = uiModel.hasError
            // The loading view stays visible for errors as well as for active progress.
            context.binding.loadingView.isVisible = isProcessing || uiModel.hasError

            // ===== Export =====
            uiModel.exportUri?.let { uri ->
                val action = "sky_wizard"
                context.onImageExported(uri, action)
            }

            // The pro card is hidden for pro users and for any item that is not pro; with no
            // selected item, isPro falls back to false, so the card is hidden.
            context.binding.cardProTool.isGone = proUser || uiModel.selectedItem?.isPro.orFalse.not()
        }
    }
}
