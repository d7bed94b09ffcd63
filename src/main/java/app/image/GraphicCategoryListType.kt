/*
 * Gson type token for List<ImageGraphicCategory> that keeps the element type through erasure
 * during parsing.
 */
package app.image

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class GraphicCategoryListType : TypeToken<List<ImageGraphicCategory>>()
