package app.io

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** This file as the multipart part [name] of an upload (an image). */
fun File.toMultipartBody(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaType()))
