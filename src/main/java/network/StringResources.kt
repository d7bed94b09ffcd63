package network

/** The API-call wrappers under the holder name these files import. */
typealias StringResources = app.network.StringResources
