package prompts

/** The answer of a prompt, handed on as a Boolean (ActionCallbackMerged kind 4). */
typealias PromptResultCallback = (Boolean) -> Unit
