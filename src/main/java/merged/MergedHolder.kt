package merged

/** The views of one layout (shared.SharedBinding) under the name EditorFilterItemView uses. */
typealias MergedHolder = shared.SharedBinding
