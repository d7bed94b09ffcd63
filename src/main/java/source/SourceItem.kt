package source

/** One item of a source list, with the value it carries (ItemMapper hands it to the converter). */
class SourceItem(val value: Any?)
