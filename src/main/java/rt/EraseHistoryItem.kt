package rt

/**
 * One applied erase of the remove-object screen (HistoryStacks holds them): the server's result
 * image and mask, its sessions, the objects it removed and how they were picked.
 */
data class EraseHistoryItem(
    val image: String?,
    val mask: String?,
    val sessionId: String,
    val resultSessionId: String?,
    val imageId: String?,
    val selectedIds: List<String>,
    val isVelvaVel: Boolean,
    val isBrush: Boolean,
    val isAutoAI: Boolean,
) {
    /** The result image, under the name the undo and erase jobs read. */
    val imageUrl: String?
        get() = image

    /** True when the entry carries no mask to reuse. */
    val maskCleared: Boolean
        get() = mask.isNullOrEmpty()
}
