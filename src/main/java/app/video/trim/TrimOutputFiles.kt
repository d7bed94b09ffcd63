/*
 * Helpers for video trimming: one formats a time in milliseconds as a clock string, and one
 * creates a uniquely named temporary .mp4 file under the app's files directory.
 */
package app.video.trim

import android.content.Context
import java.io.File
import java.util.Formatter
import kotlin.math.roundToInt

fun formatTime(timeMs: Float): String {
    val totalSeconds: Int = (timeMs / 1000).toInt()
    // Milliseconds come from the rounded remainder, e.g. 65432.4 gives 1 minute, 5 seconds and
    // 432, printed as 01:05.432; the hours field appears only from 3600000 ms.
    val mils: Int = (timeMs % 1000).roundToInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    val formatter = Formatter()
    return if (hours > 0)
        formatter.format("%d:%02d:%02d.%03d", hours, minutes, seconds, mils).toString()
    else
        formatter.format("%02d:%02d.%03d", minutes, seconds, mils).toString()
}

fun createTempVideoFile(context: Context): File {
    val imageFileName = "temp_file_" + System.currentTimeMillis().toString()
    val path = context.filesDir.absolutePath + "/video_enhancer"
    val storageDir = File(path)
    // mkdir creates only the last directory level, and createTempFile adds random digits to the
    // name.
    if (!storageDir.exists()) storageDir.mkdir()
    return File.createTempFile(imageFileName, ".mp4", storageDir)
}
