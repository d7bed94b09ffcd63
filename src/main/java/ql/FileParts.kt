package ql

import java.io.File
import okhttp3.MultipartBody

/** The file as the multipart part [name] of an upload (SaveLargeImageModel's images). */
fun File.fileToRequestBody(name: String): MultipartBody.Part = ButtonHelpers.createFilePart(this, name)
