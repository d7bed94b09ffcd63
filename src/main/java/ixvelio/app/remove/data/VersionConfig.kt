/*
 * Gson model for update prompts, where status selects the kind of prompt and maxVersionShow caps
 * which app versions see it.
 */
package ixvelio.app.remove.data

import app.common.ResultUtils

import com.google.gson.annotations.SerializedName as JsonKeyName

data class VersionConfig(
    @JsonKeyName("status")
    val status: Int?,
    @JsonKeyName("title")
    val title: String?,
    @JsonKeyName("message")
    val message: String?,
    @JsonKeyName("max_version_show")
    val maxVersionShow: String?,
    @JsonKeyName("url_update")
    val url: String?,
) {
    /**
     * True only when status is 2 and the fixed app version "7.3.7" converts to a code no higher
     * than maxVersionShow's.
     */
    fun isForceUpdate(): Boolean {
        if (status != 2) return false
        val currentAppVersion = ResultUtils.toVersionCode("7.3.7")
        val maxVersionCodeShow = maxVersionShow?.let { ResultUtils.toVersionCode(it) }
        // A null maxVersionShow becomes Int.MAX_VALUE, so any matching status yields true.
        return currentAppVersion <= (maxVersionCodeShow ?: Int.MAX_VALUE)
    }

    /**
     * Same version check as isForceUpdate, but it fires on status 1.
     */
    fun isNewUpdate(): Boolean {
        if (status != 1) return false
        val currentAppVersion = ResultUtils.toVersionCode("7.3.7")
        val maxVersionCodeShow = maxVersionShow?.let { ResultUtils.toVersionCode(it) }
        return currentAppVersion <= (maxVersionCodeShow ?: Int.MAX_VALUE)
    }
}
