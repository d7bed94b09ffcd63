/*
 * Keeps the generic type List<PassportTemplate> at runtime so Gson can deserialize it.
 */
package app.image

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.norvitra.data.PassportTemplate

class PassportTemplateListType : TypeToken<List<PassportTemplate>>()
