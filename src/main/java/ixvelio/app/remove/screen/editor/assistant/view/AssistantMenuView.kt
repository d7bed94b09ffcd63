/*
 * Shows the assistant's suggestions as cards in a horizontal two-row staggered grid, or a spinning
 * loading state in place of that grid. The host pushes data through setToolGroups and
 * setSelectedToolGroup, which write into the Epoxy controller so it rebuilds its cards, while
 * setLoading swaps the loading layout and the list. The controller's callbacks are a presenter
 * built around this view, so a card click reads the callbacks stored here. Those callbacks must be
 * set, directly or through setCallbacks, before clicks do anything.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import media.DataStoreProvider
import ixvelio.app.remove.databinding.AssistantMenuViewBinding
import ixvelio.app.remove.domain.model.ToolGroup

class AssistantMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AssistantMenuViewBinding
    private val suggestionController = SuggestionToolEpoxyController()
    /**
     * In horizontal orientation the span count of 2 means two rows that scroll sideways.
     */
    private val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    @JvmField
    var callbacks: AssistantViewMarker? = null

    /**
     * Created on the first setLoading(true) only; one full turn about the icon's centre every 500
     * ms, repeated until clearAnimation stops it.
     */
    private val loadingAnimation by
        lazy {
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 500
                repeatCount = Animation.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
        }

    init {
        // Inflating with this view as the parent attaches the layout's views directly as children
        // of this frame.
        binding = AssistantMenuViewBinding.inflate(LayoutInflater.from(context), this)

        suggestionController.apply {
            // The presenter gets this view so the controller's click handler can reach the
            // callbacks field above; assigning it also triggers a model build.
            callbacks = AssistantMenuPresenter(this@AssistantMenuView)
        }

        binding.recyclerView.apply {
            layoutManager = this@AssistantMenuView.layoutManager
            setController(suggestionController)
            // Each item gets 4 dp on every side, so neighbouring cards sit 8 dp apart.
            addItemDecoration(SpacingItemDecoration(DataStoreProvider.dpToPx(4f)))
        }

        // The gradient spans the title's measured width and its text size, measured once here, so
        // it fits the text present at inflate time.
        binding.loadingTitle.apply {
            // Tính toán chiều rộng của text
            val textWidth = paint.measureText(text.toString())
            // Tạo gradient cho text
            val gradient = LinearGradient(
                0f,
                0f,
                textWidth,
                textSize,
                intArrayOf(
                    Color.parseColor("#13A2D1"), // Start color
                    Color.parseColor("#377AFB"), // Middle color
                    Color.parseColor("#AF0FC9")  // End color
                ),
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
            invalidate()
        }
    }

    /**
     * True hides the list and spins the icon; false restores the list and stops the spin, so the
     * two states never show together.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.loadingLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.loadingIcon.startAnimation(loadingAnimation)
        } else {
            binding.loadingLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.loadingIcon.clearAnimation()
        }
    }

    fun setCallbacks(callbacks: AssistantViewMarker) {
        this.callbacks = callbacks
    }

    /** The suggestions found so far, with the loading cards after them while the analysis goes on. */
    fun setToolGroups(toolGroups: List<ToolGroup>, analyzing: Boolean) {
        // Each assignment requests its own model build through the controller's delegated
        // properties.
        suggestionController.toolGroups = toolGroups
        suggestionController.isLoading = analyzing
    }

    fun setSelectedToolGroup(toolGroup: ToolGroup?) {
        suggestionController.selectedItem = toolGroup
    }
}
