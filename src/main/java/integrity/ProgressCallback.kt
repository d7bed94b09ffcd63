package integrity

/** The tag an upload request of [ApiService] carries for whoever follows its progress. */
interface ProgressCallback
