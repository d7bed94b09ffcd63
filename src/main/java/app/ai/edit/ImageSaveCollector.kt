/*
 * Runs each item of the source holder through a tool made by the parser's cache, in order, and
 * passes each stage's result URI on as the input of the next stage. Progress goes to a flow
 * collector. nameRef and uriRef are refs that hold the latest item name and URI across items and
 * into the final emit. A failed stage reports an error and keeps the previous URI, so the next
 * stage works on the last good image.
 */
package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger
import pipeline.SourceHolder

class ImageSaveCollector(
    private val source: SourceHolder,
    private val nameRef: Ref.ObjectRef<String>,
    private val uriRef: Ref.ObjectRef<Uri>,
    private val restyler: AssistantResponseParser
) {

    /**
     * A successful item emits two InProgress states: the first with a null URI and the second with
     * the new one. A failed item emits InProgress and then ServiceError. Success is always emitted
     * once at the end, even after failures. With no items, it carries the refs' starting values.
     */
    suspend fun collect(collector: FlowCollector<PipelineStatus>) {
        source.items.forEach { item ->
            nameRef.element = item.name
            // Emit processing state
            collector.emit(InProgress(item.name, item, null))
            // Execute the current stage
            try {
                val stageWorker = restyler.cache.createTool(
                    item,
                    uriRef.element
                )
                // The elvis throw happens before the assignment, so a null result goes to the
                // catch block and uriRef keeps the previous stage's URI.
                uriRef.element = stageWorker.B0() as Uri? ?: throw Exception("Result is null")
                // Emit success state
                collector.emit(InProgress(item.name, item, uriRef.element))

            } catch (exception: Exception) {
                ErrorLogger.logError(exception)
                // Emit error state and go on with the next stage
                collector.emit(
                    ServiceError(
                        uriRef.element,
                        nameRef.element,
                        exception.message ?: ""
                    )
                )
            }
        }

        // All stages processed, emit the final state
        collector.emit(
            Success(nameRef.element, uriRef.element)
        )
    }
}
