package yq

/** Multipart form part (OkHttp) under its shrunk name. */
typealias c0_2 = okhttp3.MultipartBody.Part
