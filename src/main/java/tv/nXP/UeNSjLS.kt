package tv.nXP

/**
 * A string pool the code hides its strings in, written from its callers. Its data is not in the
 * repository: each entry holds its own key, undecoded.
 */
object UeNSjLS {
    @JvmField var htuQN = "htuQN"
    @JvmField var kemXtDljUHOCA = "kemXtDljUHOCA"
}
