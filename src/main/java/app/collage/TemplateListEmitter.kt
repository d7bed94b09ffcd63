/*
 * Emits the AppUtils.getAdjustmentTools result once into the receiving collector.
 */
package app.collage

import app.support.AppUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.emitTemplateList() {
    emit(AppUtils.getAdjustmentTools())
}
