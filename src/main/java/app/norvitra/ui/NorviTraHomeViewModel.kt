package app.norvitra.ui

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import app.remove.viewmodel.handleError as showErrorPopup
import com.unity3d.services.core.preferences.Zi.trgWVBuZ
import app.slider.EditorViewFactory
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.di4.PassportTemplateRepository
import util.LocaleHelper
import ixvelio.app.remove.norvitra.data.PassportTemplate
import java.util.Locale

class NorviTraHomeViewModel(
    val repository4: PassportTemplateRepository,
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {

    val countriesFlow: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
    val countries: StateFlow<List<Any?>> = countriesFlow.asStateFlow()

    val selectedCountryFlow: MutableStateFlow<String> = run {
        val locale = LocaleHelper.currentLocale(context)
        val displayCountry = locale?.getDisplayCountry(Locale.US)

        MutableStateFlow(
            displayCountry ?: trgWVBuZ.CTRIL
        )
    }
    val selectedCountry: StateFlow<String> = selectedCountryFlow.asStateFlow()

    val _searchKey: MutableStateFlow<String> = MutableStateFlow(trgWVBuZ.CTRIL)
    val searchKey: StateFlow<String> = _searchKey.asStateFlow()

    val preferencesLazy: Lazy<Any?> = v8.f_2.Y(
        EditorViewFactory(context, 6)
    )

    /** The search text typed (ActionCallbackMerged kind 13). */
    fun submitText(text: String) {
        _searchKey.update { text }
    }

    fun selectCountry(country: String) {
        selectedCountryFlow.update { country }
        // Choosing a country clears the search text
        _searchKey.update { "" }
    }

    // Written from NorviTraHomeComposeActivity's calls.

    private val loadingFlow = MutableStateFlow(false)

    /** True while the templates load. */
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    fun setLoading(loading: Boolean) {
        loadingFlow.value = loading
    }

    /** The passport templates (from remote config, else the bundled list) into [countries]. */
    suspend fun loadTemplates() {
        setLoading(true)
        val result = repository4.loadTemplates()
        countriesFlow.update { result.data }
        setLoading(false)
    }

    private val selectedTemplateFlow = MutableStateFlow<PassportTemplate?>(null)

    /** The template the user picked; the screen goes on to the photo once it is set. */
    val selectedTemplate: StateFlow<PassportTemplate?> = selectedTemplateFlow.asStateFlow()

    fun selectTemplate(template: PassportTemplate) {
        selectedTemplateFlow.value = template
    }

    /** The popup for a failed template request. */
    fun handleError(error: ixvelio.app.remove.network.model.CustomResult.Error) =
        showErrorPopup(error)
}
