/*
 * Emits, once per collection, the configured templates that are enabled and meant for photos. The
 * list is read from AppConfig when the flow is collected, not when it is created.
 */
package app.editor.background

import app.image.AppConfig
import app.model.ModelSelectionState
import app.model.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getTemplates(): Flow<List<Service>> = flow {
    val photoTemplates = AppConfig.getTemplates().filter { template ->
        template.mediaType == ModelSelectionState.PHOTO && template.isEnabled
    }
    emit(photoTemplates)
}
