/*
 * Receives emissions from several flows and routes each one by kind. Kind 0 turns the database
 * task list into the enhance screen's visible list and restarts its periodic refresher. Kind 1
 * hands the value to a ButtonAction's lambda. Kind 14 renders a RestyleUiState onto the restyle
 * screen, and every other kind renders a Boolean onto the settings screen. The target passed in
 * must match the kind; a mismatch fails with a ClassCastException on the first emission.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.remove.callbacks

import database.dao.ButtonAction
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.appcompat.widget.b3_2
import androidx.lifecycle.viewModelScope
import app.image.AppConfig
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import restyle.RestyleUiState
import app.setting.ui.SettingClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ui.StyleModelsCallback
import utils.BannerVisibilityCheck
import app.async.GradientTextSpan
import utils.isLoggedIn
import extensions.orFalse

/** The restyle screen's binding under the name kind 14 reads it by. */
private val RestyleActivity.binding get() = getBinding()

/**
 * Kind and target are fixed at construction, so one instance serves one kind for its whole life;
 * ViewStateObserver builds kind 0 with the view model as target.
 */
class ViewStateSink(
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Branches keep no state of their own, so earlier emissions matter only through the
        // target's fields, such as the view model's job or the image view's tag.
        when (this.kind) {
            0 -> {
                val value = value as List<EnhanceVideoTask>
                val viewModel = this.target as EnhanceVideoViewModel
                // The list is filtered to tasks valid to show, ordered by UploadTimeComparator and
                // capped at maxVideo, which defaults to 1 when unset. For example, five valid
                // tasks with maxVideo 3 keep the first three in comparator order.
                viewModel.mutableState.update {
                    value.filter {
                        it.isValidToShow
                    }.sortedWith(UploadTimeComparator()).take(AppConfig.getVideoEnhancerConfig().maxVideo ?: 1)
                }
                // Cancelling the previous refresher before launching a new one keeps a single
                // minute-by-minute re-filter alive; without it, every database emission would
                // stack another loop.
                viewModel.job?.cancel()
                // viewModelScope ties the refresher to the view model, so it also stops when the
                // view model is cleared.
                viewModel.job = viewModel.viewModelScope.launch { PeriodicTaskRefresher(viewModel).run() }
            }

            1 -> {
                // The stored action is cast to a suspending one-argument lambda and awaited for
                // each value, so the collector takes no further value until it returns.
                val action = this.target as ButtonAction
                (action.action as suspend (Any?) -> Unit)(value)
            }

            14 -> {
                val state = value as RestyleUiState
                val activity = this.target as RestyleActivity
                val originalPath = state.originalImagePath
                val resultPath = state.restyledImagePath

                // Loads the image file into the preview and remembers its path in the view tag
                fun showImage(path: String) {
                    activity.binding.zoomImageView.engine.clear()
                    val imageView = activity.binding.zoomImageView
                    val file = File(path)
                    // A fresh ImageLoader is built on each call, and the enqueued request loads
                    // the file asynchronously straight into the zoom view.
                    val loaderBuilder = coil.ImageLoader.Builder(activity)
                    val imageLoader = loaderBuilder.build()
                    val requestBuilder = coil.request.ImageRequest.Builder(imageView.context)
                    requestBuilder.data(file)
                    requestBuilder.target(imageView)
                    imageLoader.enqueue(requestBuilder.build())
                    // The tag records the shown path, so later emissions with the same path skip
                    // reloading.
                    activity.binding.zoomImageView.tag = path
                }

                // The result wins once it exists, the original shows only while there is no
                // result, and nothing loads when both are empty. For example, original a.jpg with
                // an empty result loads a.jpg; a later result b.jpg differs from the tag and
                // replaces it.
                if (originalPath.length > 0 && resultPath.length == 0) {
                    if (activity.binding.zoomImageView.tag != originalPath) showImage(originalPath)
                } else if (resultPath.length > 0) {
                    if (activity.binding.zoomImageView.tag != resultPath) showImage(resultPath)
                }
                // This runs on every emission, whichever image was loaded above.
                activity.setOriginalImage(activity.binding.zoomImageView, Uri.fromFile(File(originalPath)))
                activity.binding.btnCompare.visibility =
                    if (resultPath.length > 0) View.VISIBLE else View.GONE
                val styles = state.availableStyles
                // An empty style list leaves the carousel's previous models in place.
                if (styles.isNotEmpty()) {
                    activity.binding.rvStyles.withModels(StyleModelsCallback(styles, state.selectedStyle, activity, 8))
                }
                val isLoading = state.isLoading
                if (isLoading) {
                    // The dialog is looked up by tag. When loading and no such dialog is visible,
                    // the loading view and dialog are shown and emit returns early. If the dialog
                    // is already visible, control falls through, the hide block is skipped and
                    // only the done button is updated.
                    val fragment = activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment")
                    if (!(fragment?.isVisible).orFalse()) {
                        activity.binding.loadingView.visibility = View.VISIBLE
                        // A null message resource gives an empty title.
                        val message = state.loadingMessageResId?.let { activity.getString(it) } ?: ""
                        activity.showLoadingDialogTitled(message)
                        // This is set before the early return, so the done button tracks the
                        // result path on both paths.
                        activity.binding.bottomBar.setButtonDoneEnabled(resultPath.length > 0)
                        return
                    }
                }
                if (!isLoading) {
                    activity.binding.loadingView.visibility = View.GONE
                    activity.dismissLoadingDialog()
                }
                // Done is enabled exactly when a restyled result path exists.
                activity.binding.bottomBar.setButtonDoneEnabled(resultPath.length > 0)
            }

            else -> {
                // For any other kind, the value must be a Boolean and the target a
                // SettingActivity. True shows manage subscription when logged in and shows the
                // premium section, while it hides upgrade and watermark. The watermark button also
                // needs the fetch config flag, and its divider mirrors its visibility. The banner
                // check runs inside runBlocking, blocking this thread until it returns.
                value as Boolean
                val value = value
                (this.target as SettingActivity).binding.btnManageSubscription.visibility =
                    if (value && isLoggedIn()) View.VISIBLE else View.GONE
                (this.target as SettingActivity).binding.btnUpgrade.visibility =
                    if (value) View.GONE else View.VISIBLE
                (this.target as SettingActivity).binding.btnManageSubscription.setOnClickListener(
                    SettingClickListener(
                        this.target,
                        3
                    )
                )
                (this.target as SettingActivity).binding.btnUpgrade.setOnClickListener(
                    SettingClickListener(
                        this.target,
                        4
                    )
                )
                (this.target as SettingActivity).binding.tvPremiumTitle.text = this.target.getString(
                    R.string.premium_plan_purchased_title
                )
                // The gradient span needs the title's measured width and line height, so it is
                // built only when the view is laid out with no layout pending. Otherwise a layout
                // change listener is registered, and the plain title set just above stays in the
                // meantime.
                if ((this.target as SettingActivity).binding.tvPremiumTitle.isLaidOut && !(this.target as SettingActivity).binding.tvPremiumTitle.isLayoutRequested) {
                    (this.target as SettingActivity).binding.tvPremiumTitle.text =
                        SpannableStringBuilder()
                            .append(
                                this.target.getString(R.string.premium_plan_purchased_title),
                                GradientTextSpan(
                                    Color.parseColor("#0DFFFF"),
                                    Color.parseColor("#A400BF"),
                                    (this.target as SettingActivity).binding.tvPremiumTitle.width,
                                    (this.target as SettingActivity).binding.tvPremiumTitle.lineHeight
                                ),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            .let {
                                SpannedString(
                                    it
                                )
                            }
                } else {
                    (this.target as SettingActivity).binding.tvPremiumTitle.addOnLayoutChangeListener(
                        b3_2(this.target, 8)
                    )
                }
                (this.target as SettingActivity).binding.btnLogin.setOnClickListener(
                    SettingClickListener(
                        this.target,
                        5
                    )
                )
                (this.target as SettingActivity).binding.btnLogin.visibility =
                    if (!isLoggedIn()) View.VISIBLE else View.GONE
                (this.target as SettingActivity).binding.bannerView.visibility =
                    if (runBlocking(
                            EmptyCoroutineContext,
                            BannerVisibilityCheck(2, null) as suspend CoroutineScope.() -> Boolean
                        )
                    ) View.VISIBLE else View.GONE
                (this.target as SettingActivity).binding.premiumSection.visibility =
                    if (value) View.VISIBLE else View.GONE
                (this.target as SettingActivity).binding.premiumSection.setOnClickListener(
                    SettingClickListener(
                        this.target,
                        6
                    )
                )
                (this.target as SettingActivity).binding.btnWatermark.visibility =
                    if (AppConfig.getFetchConfig().enableWaterMark.orFalse() && !value) View.VISIBLE else View.GONE
                (this.target as SettingActivity).binding.dividerWaterMark.visibility =
                    if ((this.target as SettingActivity).binding.btnWatermark.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }
}
