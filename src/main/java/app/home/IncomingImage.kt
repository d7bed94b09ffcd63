package app.home

import android.content.Context
import android.net.Uri
import app.image.AppConfig
import app.image.BitmapUtils

/**
 * The image shared to the app, copied into the app's temp files with its longer side at most the
 * editor's standard dimension; null when it cannot be read. Written from its caller
 * (handleIncomingIntent, which runs it on the IO dispatcher).
 */
internal fun from(@Suppress("UNUSED_PARAMETER") context: Context, uri: Uri): Uri? =
    BitmapUtils.copyUriToTempFile(uri, AppConfig.getRemoveObjectDimension())
