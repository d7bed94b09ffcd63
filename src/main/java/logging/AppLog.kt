package logging

/** The app's log under the name the gallery queries use ([ErrorLogger.tree], tag, debug). */
typealias AppLog = ErrorLogger
