package descriptors

/** A type parameter as declared: its upper bounds. */
interface TypeParameterElement {
    fun getUpperBounds(): List<Any?>
}
