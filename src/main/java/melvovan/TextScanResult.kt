package melvovan

/**
 * The editor's text (or wire) scan: whether some was found, its mask data, the service scanned for and
 * the scan's session (the erase of what was found names it).
 */
data class TextScanResult(
    val hasText: Boolean,
    val imageData: String?,
    val service: String?,
    val sessionId: String? = null,
)
