/*
 * Adapts ItemConverter.convert into a function value that maps a SourceItem to its converted
 * result.
 */
package app.mapping

import converter.ItemConverter
import source.SourceItem

internal object ItemMapper : kotlin.jvm.functions.Function1<SourceItem, Any?> {
    override fun invoke(it: SourceItem): Any? {
        return ItemConverter.convert(it)
    }
}
