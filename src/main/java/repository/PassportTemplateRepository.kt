/*
 * Reads the passport template list from a bundled raw JSON resource and returns it already wrapped
 * as a successful result.
 */
package repository

import app.image.AppConfig
import app.image.PassportTemplateListType
import app.util3.Utils
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import prefs.AdContext

/** The passport templates bundled with the app (res/raw/passport_maker_templates.json). */
object PassportTemplateRepository {
    /**
     * The resource is read and parsed again on every call, and nothing is cached.
     */
    fun localTemplates(): CustomResult<List<PassportTemplate>> = CustomResult.Success(
        AppConfig.gson.fromJsonType<List<PassportTemplate>>(
            Utils.readRawResourceText(AdContext.appContext().resources, R.raw.passport_maker_templates),
            PassportTemplateListType().type,
        )
    )
}
