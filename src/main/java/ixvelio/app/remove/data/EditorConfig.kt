/*
 * Carries the editor's largest allowed bitmap dimension, read from JSON.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class EditorConfig(
    @b_2("max_dimension") val maxDimension: Int? = MAX_DIMENSION,
) {
    /**
     * maxDimension can still be null, for example from an explicit JSON null, so this falls back
     * to 5500.
     */
    val maxBitmapDimension: Int
        get() = maxDimension ?: MAX_DIMENSION

    companion object {
        private const val MAX_DIMENSION = 5500

        val Default = EditorConfig()
    }
}
