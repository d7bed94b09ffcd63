package converter

import source.SourceItem

/** Turns a source item into the value the list shows: the value it carries. */
object ItemConverter {
    fun convert(item: SourceItem): Any? = item.value
}
