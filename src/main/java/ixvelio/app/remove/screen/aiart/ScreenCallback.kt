package ixvelio.app.remove.screen.aiart

/** The shared screen callback that holds its [AiArtEventHandler.target], under the name the merged callback uses. */
typealias ScreenCallback = AiArtEventHandler
