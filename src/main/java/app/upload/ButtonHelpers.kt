package app.upload

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Multipart parts for the image uploads of the api calls. */
object ButtonHelpers {

    /** The file as an image form-data part (any image type) named [partName], under the file's own name. */
    @JvmStatic
    fun createFilePart(file: File, partName: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

    @JvmStatic
    fun toImagePart(file: File, partName: String): MultipartBody.Part = createFilePart(file, partName)

    /** [createFilePart] under the name the erase request model calls. */
    fun toRequestBody(file: File, partName: String): MultipartBody.Part = createFilePart(file, partName)
}
