package app.listeners

/** A controller the merged callback (ActionCallbackMerged kind 2) may be handed, null when there is none. */
interface u2_2
