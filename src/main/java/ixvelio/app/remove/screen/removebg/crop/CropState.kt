package ixvelio.app.remove.screen.removebg.crop

/** The outcome of a crop on the remove-background crop screen, written from CropImageFragment's reads. */
sealed interface CropState

/** The crop was saved to [path]. */
data class Success(val path: String) : CropState

/** The crop failed with [throwable]. */
data class Fail(val throwable: Throwable) : CropState
