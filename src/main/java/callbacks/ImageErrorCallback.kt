package callbacks

import coil.request.ErrorResult
import coil.request.ImageRequest

/** Called with the request and its error result when an image fails to load. */
typealias ImageErrorCallback = (ImageRequest, ErrorResult) -> Unit
