package app.async

import lp.j
import lp.n_2

// Calls the wrapped function; the mode decides what is handed back.
class SwitchableThunk(
    private val source: () -> Any?,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0 ->
                source()
            1 -> {
                val value = source() as n_2
                // a j result is unwrapped, anything else is passed through
                if (value is j) value.h() else value
            }
            2 -> {
                source()
                true
            }
            else -> {
                source()
                true
            }
        }
}
