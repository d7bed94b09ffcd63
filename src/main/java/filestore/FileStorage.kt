package filestore

import android.app.Application
import java.io.File
import java.io.OutputStream

/** The app's file helper: the application it works in, and copying a file into a stream. */
class FileStorage(val context: Application) {

    companion object {
        /** Writes the whole of [file] to [output]; the caller closes [output]. */
        @JvmStatic
        fun copy(output: OutputStream, file: File) {
            file.inputStream().use { it.copyTo(output) }
        }
    }
}
