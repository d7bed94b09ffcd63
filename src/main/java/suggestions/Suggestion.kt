package suggestions

/** A suggestion of the assistant, of a [category] whose label the item view shows (ActionCallbackMerged kind 26). */
data class Suggestion(val category: SuggestionCategory)

/** A suggestion's category: the string resource of its label. */
data class SuggestionCategory(val labelRes: Int)
