package stream

/** The ints read from a stream (LimitedDealPopupsMerged.readIntArray), in their order. */
class IntValues(vararg val values: Int) {
    val size: Int get() = values.size

    operator fun get(index: Int): Int = values[index]
}
