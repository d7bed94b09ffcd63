/*
 * Gson type token for List<ImageGraphicCategory> that keeps the element type for deserialization
 * despite erasure.
 */
package app.image

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class ImageGraphicCategoryListType : TypeToken<List<ImageGraphicCategory>>()
