package app.image

import database.dao.TaskDao
import ixvelio.app.remove.network.model.EnhanceVideoTask

/** The write a task job hands to [DatabaseHelper.performSuspending]: store [task] (kind 3). */
fun saveTaskBlock(kind: Int, dao: TaskDao, task: EnhanceVideoTask): suspend () -> Unit = {
    dao.insertEnhanceTask(task)
}
