package helpers

import java.io.File
import okhttp3.MultipartBody

/** The file as an image form-data part named [partName] (see [app.upload.ButtonHelpers.createFilePart]). */
fun createFilePart(file: File, partName: String): MultipartBody.Part =
    app.upload.ButtonHelpers.createFilePart(file, partName)
