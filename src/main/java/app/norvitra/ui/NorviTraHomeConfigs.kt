package app.norvitra.ui

import app.config.PreferenceStore
import app.di4.PassportTemplateRepository
import app.image.AppConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.PassportTemplate
import remote.safeApiCall

private val homeConfig = lazy {
    PreferenceStore.getConfig(NorviTraHomeConfig::class.java, "PASSPORT_MAKER_HOME_CONFIG")
        ?: NorviTraHomeConfig()
}

/** The passport home's config (templates from the API or bundled, country detection); with none stored, its defaults. */
val AppConfig.norviTraHomeConfig: Lazy<NorviTraHomeConfig>
    get() = homeConfig

/** Whether the home takes its templates from the API. */
val NorviTraHomeConfig.templateFromApi: Boolean
    get() = getTemplateFromApi()

/** The passport templates of the asset host's list. */
suspend fun PassportTemplateRepository.fetchTemplatesFromApi(): CustomResult<List<PassportTemplate>> =
    safeApiCall { source.fetchPassportTemplates() }
