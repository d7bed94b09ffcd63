package actions

/** A dialog's second button: the callback that DialogClickListener runs with the content after dismissing. */
class CollectionBinding(
    @JvmField val content: Any?,
    @JvmField val callback: Any?,
)
