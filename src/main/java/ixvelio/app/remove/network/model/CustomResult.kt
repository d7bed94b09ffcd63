/*
 * Represents an outcome as either Success with data or Error with a code and exception, plus an
 * optional status, retry delay and raw body. The ErrorMessage type can be parsed from that body on
 * demand.
 */
package ixvelio.app.remove.network.model

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson as GsonContainer

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Error extends CustomResult<Nothing>, so covariance lets it stand in for any CustomResult<T>.
 */
sealed class CustomResult<out T> {
    /**
     * 成功
     */
    data class Success<out T>(val data: T) : CustomResult<T>()

    /**
     * 错误
     */
    data class Error(
        val errorCode: Int,
        val exception: java.lang.Exception,
        val statusCode: Int? = null,
        val retryAfter: Long? = null,
        val errorBody: String? = null
    ) : CustomResult<Nothing>() {

        /**
         * 获取自定义错误对象，解析失败时返回 null
         */
        fun getErrorMessage(): ErrorMessage? {
            return try {
                GsonContainer().fromJson(
                    errorBody,
                    object : TypeToken<ErrorMessage>() {}.type
                )
            } catch (e: Exception) {
                // Any parse exception from a malformed body becomes null.
                null
            }
        }
    }

    /**
     * 错误信息
     */
    data class ErrorMessage(
        @JsonKeyName("error") val message: String?,
        @JsonKeyName("error_code") val errorCode: Int?,
    )
}
