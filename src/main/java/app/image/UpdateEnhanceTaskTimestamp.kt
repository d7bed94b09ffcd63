/*
 * Marks a stored enhance task as uploaded by copying it with progress 20 and the current time,
 * then re-inserting it in a transaction.
 */
package app.image

import androidx.room.withTransaction

internal class UpdateEnhanceTaskTimestamp(
    private val repository: VideoRepository,
    private val taskId: String
) {
    suspend operator fun invoke() {
        // Returns without writing when no task is stored for the id.
        val task = repository.dao.getTaskById(taskId) ?: return

        val timestamp = System.currentTimeMillis()

        val updatedTask = task.copy(progress = 20, uploadedVideoAt = timestamp)

        repository.dao.run {
            database.withTransaction {
                insertEnhanceTask(updatedTask)
            }
        }
    }
}
