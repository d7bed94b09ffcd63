/*
 * Builds text form-data parts for multipart requests. createTextPart, createFormPart and
 * toMultipartString all delegate to createPart, so any of them gives the same part for equal
 * arguments.
 */
package upload

import okhttp3.MultipartBody

/** Plain-text form-data parts of the api calls. */
object UploadDialogCompanion {

    @JvmStatic
    fun createPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)

    @JvmStatic
    fun createTextPart(key: String, value: String): MultipartBody.Part = createPart(key, value)

    @JvmStatic
    fun createFormPart(name: String, value: String): MultipartBody.Part = createPart(name, value)

    @JvmStatic
    fun toMultipartString(name: String, value: String): MultipartBody.Part = createPart(name, value)
}
