/*
 * Keeps the generic type List<Template> at runtime so Gson can deserialize it.
 */
package app.image

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateListType : TypeToken<List<Template>>()
