package melvovan

/** The editor's text (or wire) scan: whether some was found, its mask data and the service scanned for. */
data class TextScanResult(
    val hasText: Boolean,
    val imageData: String?,
    val service: String?,
)
