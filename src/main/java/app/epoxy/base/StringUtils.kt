package app.epoxy.base

/** String checks that the assistant's stream reader calls. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
