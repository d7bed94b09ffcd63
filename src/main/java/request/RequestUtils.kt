package request

import okhttp3.MultipartBody
import upload.UploadDialogCompanion

/** Form-data parts of the api calls. */
object RequestUtils {
    /** A text form-data part named [name] holding [value]. */
    @JvmStatic
    fun createRequestBodyFromString(name: String, value: String): MultipartBody.Part =
        UploadDialogCompanion.createPart(name, value)
}
