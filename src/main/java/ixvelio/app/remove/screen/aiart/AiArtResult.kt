package ixvelio.app.remove.screen.aiart

/** One transformed image of the AI-art screen under the name its state holds. */
typealias AiArtResult = AnimeMediaResult
