package v7

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** A text form-data part [name]=[value], as ScanObjectModel sets its session id. Written from its callers. */
fun createFormPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)

/** A file form-data part [name] with [fileName] and its [body], as ScanObjectModel sets its preview image. Written from its callers. */
fun createFilePart(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, fileName, body)
