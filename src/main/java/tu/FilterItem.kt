package tu

/** The editor's filter (filter.FilterItem) under the name EditorFilterMenuEpoxyController imports. */
typealias FilterItem = filter.FilterItem
