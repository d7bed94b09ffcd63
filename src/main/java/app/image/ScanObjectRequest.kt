/*
 * Asks the API to auto-suggest objects from the model's session ID and preview image, passing the
 * device's language code.
 */
package app.image

import java.util.Locale
import ixvelio.app.remove.network.model.ScanObjectModel

suspend fun ScanRepository.ScanObjectRequest(model: ScanObjectModel) =
    api.autoSuggestObjects(
        lang = Locale.getDefault().language,
        sessionId = model.sessionId,
        originalImage = model.originalPreviewImage
    )
