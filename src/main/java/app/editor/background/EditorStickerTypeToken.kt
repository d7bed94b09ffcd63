/*
 * Gson type token that captures the EditorSticker type for generic deserialization.
 */
package app.editor.background

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.network.model.EditorSticker

class EditorStickerTypeToken : TypeToken<EditorSticker>()
