package prompts

/** What runs once a prompt is confirmed (ActionCallbackMerged kind 5). */
typealias ConfirmAction = () -> Unit
