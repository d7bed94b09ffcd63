package app.listeners

/** The [u2_2] controller whose action [b] the merged callback (ActionCallbackMerged kind 2) runs. */
abstract class q1_2 : u2_2 {
    abstract fun b()
}
