/*
 * Writes one enhance video task to Room through the repository's DAO inside a database
 * transaction.
 */
package app.image

import androidx.room.withTransaction
import ixvelio.app.remove.network.model.EnhanceVideoTask

internal class SaveEnhanceTask(
    private val repository: VideoRepository,
    private val task: EnhanceVideoTask
) {
    suspend operator fun invoke() {
        repository.dao.run {
            database.withTransaction {
                insertEnhanceTask(task)
            }
        }
    }
}
