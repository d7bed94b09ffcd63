package n1

/** A state the merged callbacks test with [b] before they act (ActionCallbackMerged kind 2, SwitchLambdaMerged kind 8). */
interface r_2 {
    fun b(): Boolean
}
