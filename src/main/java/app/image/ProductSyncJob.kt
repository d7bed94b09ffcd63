/*
 * Returns the DAO's pending tasks, untyped as Any?.
 */
package app.image

suspend fun ProductSyncJob(repository: VideoRepository): Any? {
    return repository.dao.getPendingTasks()
}
