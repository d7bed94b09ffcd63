/*
 * Accepts a file name only when no listed task contains it, so an empty task list accepts every
 * name.
 */
package app.image

import java.io.File
import java.io.FilenameFilter
import ixvelio.app.remove.network.model.EnhanceVideoTask

class TaskFileFilter(private val tasks: List<EnhanceVideoTask>) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return tasks.all { !it.containFile(name!!) }
    }
}
