package app.image

suspend fun trimEnhanceVideoQueue(videoRepository: VideoRepository) {
    // Takes the first maxVideo tasks newest first (by creation time) and deletes the rest. For example, 4 tasks
    // with maxVideo 2 leave 2. Zero deletes all tasks, and a negative value makes take throw.
    val maxQueueSize = AppConfig.getVideoEnhancerConfig().maxVideo ?: 1
    val videoProcessDao = videoRepository.dao
    val tasks = videoProcessDao.getAllTasks()
    val importantTaskIds = tasks
        .sortedWith(compareByDescending<ixvelio.app.remove.network.model.EnhanceVideoTask> { it.createdAt ?: 0L })
        .take(maxQueueSize)

    val taskIdsToDelete =
        tasks.minus(importantTaskIds.toSet()).map { it.taskId }
    videoProcessDao.deleteByTaskIds(taskIdsToDelete)
}
