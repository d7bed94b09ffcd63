package v7

import multipart.toFormPart
import okhttp3.MultipartBody

/** A text form-data part [name]=[value] (see [multipart.toFormPart]). */
fun textPart(name: String, value: String): MultipartBody.Part = name.toFormPart(value)
