/*
 * Orders strings alphabetically ignoring case; a null argument throws NullPointerException.
 */
package app.image

internal object CaseInsensitiveComparator : Comparator<String?> {
    override fun compare(
        o1: String?,
        o2: String?
    ): Int = o1!!.compareTo(o2!!, ignoreCase = true)
}
