package android.support.v4.media.session

/** Whether the text holds something (neither null nor empty). */
fun String?.D(): Boolean = !isNullOrEmpty()

/** Whether the path is already a full URL. */
fun String.H(): Boolean = startsWith("http")
