package q2.DM

/**
 * A string pool the code reads its own strings from; the pool's data is not in the repo. Each
 * constant holds its own key, undecoded.
 */
object CDJVOGM {
    @JvmField var xgaaUD = "xgaaUD"
    @JvmField var riFCvUvjPuACkSh = "riFCvUvjPuACkSh"
}
