package h2.pool

/**
 * A pool of the app's hidden string constants. Their text is not recovered: each constant holds
 * its own name, so the code compiles and runs without the plain text.
 */
object StringPool {
    const val textDetectionFragment = "textDetectionFragment"
}
