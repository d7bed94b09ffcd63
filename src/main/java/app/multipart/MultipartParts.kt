package app.multipart

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** This image file as the multipart part [name] of an upload. Written from its caller (the passport preview's retouch). */
fun File.toMultipartPart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaTypeOrNull()))
