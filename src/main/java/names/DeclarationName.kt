package names

/** A declaration's name as the reflection scopes look members up by it. */
data class DeclarationName(private val value: String) {
    fun text(): String = value

    override fun toString(): String = value
}
