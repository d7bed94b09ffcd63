package app.image

import android.content.Context

/** The gallery's image repository (its projection and application) under the name the paged image query uses. */
typealias ImageRepository = MediaQueryColumns

/** The application the image repository queries the media store with. */
val MediaQueryColumns.context: Context get() = application

/** The application the video repository queries the media store with. */
val VideoRepository.context: Context get() = appContext
