package app.image

import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

/** A [Decoder.Factory] that never decodes and always hands back [PlaceholderProvider]. */
    internal class NoOpFactory : Decoder.Factory {
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
            return PlaceholderProvider.instance
        }
    }
