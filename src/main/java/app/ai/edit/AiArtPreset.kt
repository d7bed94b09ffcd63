package app.ai.edit

/** State of one AI service run over an image (in progress, done). */
abstract class AiArtPreset
