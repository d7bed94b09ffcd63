/*
 * Saves a video enhancement task through the DAO's database with the shared save block.
 */
package app.image

import ixvelio.app.remove.network.model.EnhanceVideoTask

suspend fun SaveTaskJob(repository: VideoRepository, task: EnhanceVideoTask) {
    val dao = repository.dao
    val dbs = dao.database
    DatabaseHelper.performSuspending(dbs, saveTaskBlock(3, dao, task))
}
