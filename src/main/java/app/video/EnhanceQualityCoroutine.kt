package app.video

/** Requests an enhancement task from the API using the current task's quality. */
suspend fun EnhanceQualityCoroutine(
    viewModel: EnhanceVideoViewModel,
    taskId: String
) = viewModel.apiService.createVideoTask(
    viewModel.taskState.value.quality.orEmpty(),
    taskId
)
