/*
 * Epoxy card for one tool group. Epoxy sets toolGroup, itemSelected and clickListener, then calls
 * bind. bind fills the title and subtitle, shows the gradient border and a white background when
 * selected, and paints the title with a gradient for groups of several tools or plain black for
 * single-tool groups. toolGroup is lateinit, so it must be set before bind runs.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.card.MaterialCardView
import media.DataStoreProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.AssistantSuggestionToolItemViewBinding
import ixvelio.app.remove.domain.model.ToolGroup

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SuggestionToolItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private val binding: AssistantSuggestionToolItemViewBinding

    @set:ModelProp
    lateinit var toolGroup: ToolGroup

    @set:ModelProp
    var itemSelected = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    private val gradientColors = intArrayOf(
        Color.parseColor("#13A2D1"), // Start color
        Color.parseColor("#377AFB"), // Middle color
        Color.parseColor("#AF0FC9")  // End color
    )
    private val unselectedColor = Color.parseColor("#08000000")

    init {
        binding = AssistantSuggestionToolItemViewBinding.inflate(LayoutInflater.from(context), this)

        setCardBackgroundColor(unselectedColor)
        cardElevation = 0f
        radius = DataStoreProvider.dpToPx(6f).toFloat()
        // Matches the border's corners to the card's radius so the outline sits on the card edge.
        binding.gradientBorder.cornerRadius = radius
    }

    /**
     * With one tool the subtitle is the group name; with several it is their labels joined in
     * order, such as "A -> B".
     */
    private fun getSubTitle() =
        if (toolGroup.tools.size == 1) toolGroup.name else toolGroup.tools.joinToString(" -> ") {
            resources.getString(it.service.fullLabelRes)
        }

    /**
     * With exactly one tool the title is that tool's label with line breaks turned into spaces, so
     * first() only runs on a one-item list; otherwise the title is the group name.
     */
    private fun getTitle() = if (toolGroup.tools.size == 1)
        resources.getString(toolGroup.tools.first().service.fullLabelRes).replace("\n", " ") else toolGroup.name

    @AfterPropsSet
    fun bind() {
        binding.apply {
            title.text = getTitle()
            des.text = getSubTitle()
            // The listener is reattached on every bind because Epoxy reuses views for different
            // models.
            this@SuggestionToolItemView.setOnClickListener(clickListener)
            if (itemSelected) {
                gradientBorder.visibility = View.VISIBLE
                setCardBackgroundColor(Color.WHITE)
            } else {
                gradientBorder.visibility = View.GONE
                setCardBackgroundColor(unselectedColor)
            }
            // The else branch clears the shader because a reused view bound earlier to a
            // multi-tool group would otherwise keep the gradient title.
            if (toolGroup.tools.size > 1) {
                title.apply {
                    // The gradient is sized from the text just set above, so it must come after
                    // the title is assigned.
                    val textWidth = paint.measureText(text.toString())
                    val gradient = LinearGradient(
                        0f, 0f, textWidth, textSize, gradientColors, null, Shader.TileMode.CLAMP
                    )
                    paint.shader = gradient
                    invalidate()
                }
            } else {
                title.apply {
                    paint.shader = null
                    setTextColor(ContextCompat.getColor(this@SuggestionToolItemView.context, R.color.black))
                }
            }
        }
    }
}
