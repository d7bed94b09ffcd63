package app.image

/** The bitmap helper under the name the scans call it by. */
typealias ImageHelper = BitmapUtils
