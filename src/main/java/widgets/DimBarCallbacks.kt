package widgets

/** What a [DimBar] reports: each new value the user drags it to, and the start and end of a drag. */
interface DimBarCallbacks {
    fun onInput_alpha(value: Float)

    fun onTouchStart()

    fun onTouchEnd()
}
