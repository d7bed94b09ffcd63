/*
 * Resolves the passport template list from the string value stored under
 * "KEY_PASSPORT_MAKER_HOME_TEMPLATE" by parsing it as JSON with the shared Gson. If reading or
 * parsing throws, or the list is empty, it parses the bundled raw resource instead. The result is
 * wrapped as Success unless that bundled parse throws too.
 */
package app.di4

import app.image.AppConfig
import app.image.PassportTemplateListType
import prefs.AdContext
import app.util3.Utils
import com.bumptech.glide.c_2
import integrity.ApiService
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.PassportTemplate as TemplateModel

class PassportTemplateRepository(val source: ApiService) {

    fun loadTemplates(): CustomResult.Success<List<TemplateModel>> {
        // The same generic list type is passed to both parses, so each JSON source is read as a
        // list of TemplateModel.
        val type = PassportTemplateListType().type
        val rawJson = try {
            val fireBaseValue = c_2.p().getString("KEY_PASSPORT_MAKER_HOME_TEMPLATE")
            val list = AppConfig.gson.fromJsonType<List<TemplateModel>>(
                fireBaseValue,
                type
            )

            // An empty remote list is handled as a failure, so the catch branch supplies the
            // bundled templates instead.
            if(list.isEmpty()){
                throw IllegalStateException("Empty Template")
            }
            list
        }catch (e: Exception){
            // Fall back to the templates bundled with the app
            AppConfig.gson.fromJsonType<List<TemplateModel>>(
                Utils.readRawResourceText(AdContext.appContext().resources, R.raw.passport_maker_templates),
                type
            )
        }

        return CustomResult.Success(rawJson)
    }
}
