/*
 * Loads a task by id and saves a failed copy of it through the same database save block that
 * SaveTaskJob uses.
 */
package app.image

suspend fun MarkTaskFailedJob(repository: VideoRepository, taskId: String) {
    val dao = repository.dao
    // An unknown id ends the call silently, with nothing written.
    val currentTask = dao.getTaskById(taskId) ?: return
    val dbs = dao.database
    DatabaseHelper.performSuspending(dbs, saveTaskBlock(3, dao, currentTask.toFailedTask()))
}
