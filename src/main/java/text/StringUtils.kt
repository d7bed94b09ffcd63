package text

/** String joins the screens call. */
object StringUtils {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
