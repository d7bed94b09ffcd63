package featured

/** A featured collage of a list; its [id] names its detail page ("detail?id=<id>", ActionCallbackMerged kind 19). */
data class FeaturedCollage(val id: String)
