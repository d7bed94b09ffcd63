package ixvelio.app.remove.screen.aiart

import android.net.Uri
import ixvelio.app.remove.data.AnimeEffect

/**
 * The video fields default to empty strings, which onCleared treats as having no video file.
 */
data class AnimeMediaResult(
    val animeEffect: AnimeEffect,
    val animeImagePath: String,
    val animeImageGalleryUri: Uri? = null,
    val outputImageId: String,
    val videoUrl: String = "",
    val videoGalleryPath: String = "",
    val videoInternalStoragePath: String = "",
)
