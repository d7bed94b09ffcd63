package android.support.v4.media.session

/** Whether the text holds something (neither null nor empty). */
fun String?.D(): Boolean = !isNullOrEmpty()

/** Whether the path is already a full URL, or a local file or content URI (a picked or generated image). */
fun String.H(): Boolean = startsWith("http") || startsWith("file:") || startsWith("content:")
