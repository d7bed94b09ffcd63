package app.common

/** Version strings ("7.3.7") as comparable numbers. */
object ResultUtils {
    /**
     * major * 10000 + minor * 100 + patch; a missing or non-numeric part counts as 0, so an empty
     * string gives 0.
     */
    fun toVersionCode(version: String): Int {
        val parts = version.trim().split('.')
        var code = 0
        for (i in 0 until 3) {
            code = code * 100 + (parts.getOrNull(i)?.toIntOrNull() ?: 0)
        }
        return code
    }
}
