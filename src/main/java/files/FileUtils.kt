package files

import android.content.Context
import java.io.File

/** Files the video editor works with. */
object FileUtils {

    /** A new file in the app's cache folder for a copy of the picked video, named by the time it is asked for. */
    fun createVideoCacheFile(context: Context): File = File(context.cacheDir, "video_${System.currentTimeMillis()}.mp4")
}
