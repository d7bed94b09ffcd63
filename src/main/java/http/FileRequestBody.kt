package http

/** A multipart part of an upload request (the erase request's files and fields). */
typealias FileRequestBody = okhttp3.MultipartBody.Part
