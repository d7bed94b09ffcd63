package app.norvitra.ui

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import com.unity3d.services.core.preferences.Zi.trgWVBuZ
import app.slider.EditorViewFactory
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.di4.PassportTemplateRepository
import util.LocaleHelper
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

    fun selectCountry(country: String) {
        selectedCountryFlow.update { country }
        // Choosing a country clears the search text
        _searchKey.update { "" }
    }
}
