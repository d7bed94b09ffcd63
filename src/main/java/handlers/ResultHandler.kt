package handlers

/** A handler of a yes/no result (ActionCallbackMerged kind 9, TaggedHolderMerged kind 11). */
typealias ResultHandler = (Boolean) -> Unit
