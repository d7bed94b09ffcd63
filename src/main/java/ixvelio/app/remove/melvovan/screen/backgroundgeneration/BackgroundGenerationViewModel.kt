/*
 * Turns a lazily loaded style list into templates, publishes them as one category in a StateFlow,
 * then replaces each template's background with a generated image in a cancellable job.
 * buildTemplates shares one concept made from removeImageData across all templates, and
 * updateCategories publishes them. restartTemplateJob swaps results in by template id, so
 * templates must be published before it runs.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.util.Size
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import extensions.orFalse
import gq.r0
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider

class BackgroundGenerationViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : BaseBackgroundViewModel(bitmapUtils, planRepository, context, apiService) {

    /**
     * Cancelled on each restart, so at most one replacement pass runs.
     */
    private var replaceJob: Job? = null
    val templateCategories get() = templateCategoriesFlow
    private val templateCategoriesState = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())
    private val templateCategoriesFlow = templateCategoriesState.asStateFlow()

    /**
     * Must be assigned before buildTemplates or restartTemplateJob run, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var removeImageData: RemovedImageData
    var aspectRatio = AspectRatio(1000, 1000)
    val styleList: Lazy<List<BackgroundGenerationStyle>> = lazy { MineBexLayoutProvider(4).invoke() as List<BackgroundGenerationStyle> }

    /** The bundled styles as GenerationStartLambda reads them (the styles list). */
    @JvmField
    val results: Lazy<List<BackgroundGenerationStyle>> = styleList

    fun getTemplates() = templateCategoriesState.value.firstOrNull()?.items

    fun restartTemplateJob(templates: List<Template>) {
        replaceJob?.cancel()
        replaceJob = viewModelScope.launch(r0.c) {
            templates.forEach { template ->
                val concept =
                    template.concepts.firstOrNull { (it.isReplaceable).orFalse() } ?: return@forEach
                val image = concept.image ?: return@forEach
                // A null result ends the whole pass, so templates after it keep their thumbnail
                // backgrounds.
                val result = generateBackground(
                    template.background?.generationStyleId ?: "",
                    template.aspectRatio,
                    image.path?.toUri() ?: return@forEach,
                    image.width.toInt(),
                    image.height.toInt(),
                    removeImageData.objectMaskUri,
                ) ?: return@launch
                // A timestamp suffix gives the copy a new id.
                val newTemplate =
                    template.copy(
                        id = "${template.id}${System.currentTimeMillis()}",
                        background = template.background?.copy(
                            image = result
                        )
                    )
                // Swaps by the old id in the list published now; if that id is missing, the list
                // is republished unchanged.
                val items =
                    getTemplates()?.map { i -> if (i.id == template.id) newTemplate else i } ?: emptyList();
                updateCategories(items)
            }
        }
    }

    internal fun updateCategories(items: List<Template>?) {
        // Null or empty input shows the EMPTY popup and leaves the published categories as they
        // were.
        if (items.isNullOrEmpty()) {
            showPopup(ModelSelectionState.EMPTY)
        } else {
            // Replaces everything with a single category whose id comes from the current time.
            templateCategoriesState.update {
                listOf(
                    MelvoVanHomeTemplateCategory(
                        id = System.currentTimeMillis().toString(),
                        items = items,
                    )
                )
            }
        }
    }

    internal suspend fun buildTemplates(styles: List<BackgroundGenerationStyle>): List<Template> {
        val concept = removeImageData.toConcept(aspectRatio)
        return styles.map { style ->
            val bitmap = style.thumbnailUrl?.toUri()?.let { bitmapUtils.loadImageSuspend(it) }
            val size = if (bitmap != null) {
                com.bumptech.glide.e_2.G(
                    bitmap.width.toFloat() / bitmap.height,
                    aspectRatio.width,
                    aspectRatio.height
                )
            } else {
                Size(aspectRatio.width, aspectRatio.height)
            };
            // The id keeps only letters, digits and underscore, so "soft-light 2" becomes
            // "softlight2".
            Template(
                style.styleId.replace("[^A-Za-z0-9_]".toRegex(), ""),
                style.styleId,
                aspectRatio = aspectRatio,
                requiredPro = (style.premium).orFalse(),
                concepts = listOf(concept),
                background = Background(
                    image = Image(
                        path = style.thumbnailUrl,
                        width = size.width.toFloat(),
                        height = size.height.toFloat()
                    ),
                    generationStyleId = style.styleId,
                )
            )
        }
    }

}
