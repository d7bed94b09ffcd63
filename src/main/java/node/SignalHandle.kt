package node

/** Something that can be signalled once its awaited condition holds (OneShotSignal). Written from its implementer. */
interface SignalHandle {
    fun signal()
}
