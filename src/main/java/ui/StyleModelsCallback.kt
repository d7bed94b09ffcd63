package ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.aiart.AiArtStyleItemViewModel_
import ixvelio.app.remove.screen.restyle.RestyleActivity
import kotlinx.coroutines.launch
import restyle.RestyleImageAction

/**
 * Builds the restyle screen's style row: one thumbnail item per style, [selectedStyle] marked;
 * a tap restyles the image with that style. [kind] is the decompiled form's (8: the restyle
 * screen). Written from its caller (ViewStateSink kind 14), on the style item view of the AI art
 * screen, which shows the same thumbnail, premium mark and selection.
 */
class StyleModelsCallback(
    private val styles: List<Effect>,
    private val selectedStyle: String,
    private val activity: RestyleActivity,
    @Suppress("unused") private val kind: Int,
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        for (style in styles) {
            val styleId = style.styleId.orEmpty()
            val model = AiArtStyleItemViewModel_()
            model.id(styleId)
            model.style(AnimeEffect(style.name, style.styleId, style.thumbnailUrl, style.category, style.isPremium, null, null, null))
            model.itemSelected(styleId == selectedStyle)
            model.clickListener(View.OnClickListener {
                val viewModel = activity.getScreenViewModel()
                viewModel.viewModelScope.launch { RestyleImageAction(viewModel, styleId).execute() }
            })
            model.addTo(controller)
        }
    }
}
