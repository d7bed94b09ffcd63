package files

import android.content.Context
import java.io.File

/** Where the video enhancer keeps its files: the app's files/video_enhancer folder. */
object TrimOutputFiles {

    /** A new file in that folder (created if missing), named by the time it is asked for. */
    fun createFile(context: Context): File {
        val folder = File(context.filesDir, "video_enhancer")
        folder.mkdirs()
        return File(folder, "video_${System.currentTimeMillis()}.mp4")
    }
}
