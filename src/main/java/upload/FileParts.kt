package upload

import app.upload.ButtonHelpers
import java.io.File
import okhttp3.MultipartBody

/** The file as an image form-data part named [partName]. */
fun File.toImagePart(partName: String): MultipartBody.Part = ButtonHelpers.createFilePart(this, partName)

fun File.toFormDataPart(partName: String): MultipartBody.Part = ButtonHelpers.createFilePart(this, partName)

/** The file as an image form-data part named [name]. */
fun File.toFileRequestBody(name: String): MultipartBody.Part = ButtonHelpers.createFilePart(this, name)
