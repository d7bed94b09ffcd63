package app.slider

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.editor.bitmap.BitmapFlipView
import app.editor.bitmap.DashedRectView
import app.premium.ScreenMode as DealType
import app.premium.PremiumPlanIntents
import kotlinx.coroutines.flow.map
import media.DataStoreProvider
import androidx.media3.exoplayer.ExoPlayer.Builder as o_2
import androidx.core.content.ContextCompat as h_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

class EditorViewFactory(
    val context: Context,
    val selector: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (selector) {
            0 ->
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = h_2.getColor(context, R.color.ink100)
                    alpha = 177
                }

            1 ->
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = h_2.getColor(context, R.color.blue_500)
                }

            2 -> {
                run { o_2(context).build() }
            }

            3 -> {
                val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                cacheDir
            }

            4 ->
                AdjustMenuView(context).apply {
                    layoutParams = LinearLayout
                        .LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DataStoreProvider.dpToPx(130f),
                        ).apply { gravity = Gravity.CENTER }
                }

            5 ->
                EditorBottomBar(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DataStoreProvider.dpToPx(38f),
                    )
                    setDoneButtonVisible(false)
                    setApplyButtonVisible(true)
                    setTitle(context.getString(R.string.common_adjust))
                }

            6 ->
                DataStoreProvider
                    .dataStore(
                        context,
                    ).data
                    .map { preferences -> preferences }

            7 ->
                IxviVelMenuView(context, null).apply {
                    layoutParams = LinearLayout
                        .LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DataStoreProvider.dpToPx(130f),
                        ).apply { gravity = Gravity.CENTER }
                }

            8 ->
                EditorBottomBar(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DataStoreProvider.dpToPx(38f),
                    )
                    setDoneButtonVisible(false)
                    setApplyButtonVisible(true)
                    setTitle(context.getString(R.string.common_filters))
                }

            9 ->
                BitmapFlipView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                }

            10 ->
                View(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        DataStoreProvider.dpToPx(2f),
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                    setBackgroundColor(h_2.getColor(context, R.color.cyan))
                    visibility = View.GONE
                }

            11 ->
                View(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        DataStoreProvider.dpToPx(2f),
                    ).apply { gravity = Gravity.CENTER_VERTICAL }
                    setBackgroundColor(h_2.getColor(context, R.color.cyan))
                    visibility = View.GONE
                }

            12 ->
                DashedRectView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    visibility = View.GONE
                }

            13, 14 -> throw IllegalArgumentException("EditorViewFactory kind $selector: its branch stands in EditorViewFactoryMerged (no caller in the build)")

            15 ->
                LayerBackgroundView(context).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    ).apply { gravity = Gravity.CENTER }
                }

            16 ->
                AppCompatImageView(context).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    ).apply { gravity = Gravity.CENTER }
                }

            17 ->
                context
                    .startActivity(
                        PremiumPlanIntents.createIntent(
                            context,
                            "limited_deal_popup",
                            DealType.LIMITED_DEAL,
                        ),
                    )

            else ->
                context
                    .startActivity(
                        PremiumPlanIntents.createIntent(
                            context,
                            "limited_deal_popup",
                            DealType.LIMITED_DEAL,
                        ),
                    )
        }
}
