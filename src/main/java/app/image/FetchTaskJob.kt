/*
 * Returns the task stored under the given id from the repository's DAO, untyped as Any?.
 */
package app.image

suspend fun FetchTaskJob(repository: VideoRepository, taskId: String): Any? {
    return repository.dao.getTaskById(taskId)
}
