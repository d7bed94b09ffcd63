package app.ui.callbacks

/**
 * Groups many small lambdas into one function; [opcode] selects which one runs.
 * The opcodes no caller uses stand in SwitchFunctionMerged.
 */
class SwitchFunction(val opcode: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val result: Any?
        when (opcode) {
            6 -> {
                input as Boolean
                result = Unit
            }
            else -> throw IllegalArgumentException("opcode $opcode stands in SwitchFunctionMerged")
        }
        return result
    }
}
