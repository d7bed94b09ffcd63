/*
 * Wraps the id string in a one-element list and saves it through the DAO inside a Room
 * transaction.
 */
package app.image

import androidx.room.withTransaction

internal class SaveTaskIdList(
    private val repository: VideoRepository,
    private val taskIds: String
) {
    suspend operator fun invoke() {
        repository.dao.run {
            val ids = listOf(taskIds)

            database.withTransaction {
                saveTaskIds(ids)
            }
        }
    }
}
