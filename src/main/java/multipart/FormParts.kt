package multipart

import okhttp3.MultipartBody

/** A plain form-data field named by this string, holding [value]. */
fun String.toFormPart(value: String): MultipartBody.Part = MultipartBody.Part.createFormData(this, value)
