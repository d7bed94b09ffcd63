package yq

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/** OkHttp's request body of a file under its shrunk name, as ScanObjectModel calls it. Written from its caller. */
object k0_2 {
    @JvmStatic
    fun a(file: File, type: MediaType?): RequestBody = file.asRequestBody(type)
}
