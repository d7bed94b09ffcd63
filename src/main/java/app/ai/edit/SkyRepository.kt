package app.ai.edit

/** The sky tool under the name its request jobs give their owner. */
typealias SkyRepository = SkyTool
