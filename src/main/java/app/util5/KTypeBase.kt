package app.util5

/** A class as DefinitionParameters.firstOfType matches values against it. Written from its caller. */
interface KTypeBase {
    fun isInstance(value: Any?): Boolean
}
