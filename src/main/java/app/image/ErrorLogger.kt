package app.image

/** The app's log, under the name the image jobs call it by. */
typealias ErrorLogger = logging.ErrorLogger
