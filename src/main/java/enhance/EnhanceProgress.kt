package enhance

import integrity.ProgressCallback

/** The upload-progress tag of the enhance request under the name its caller (ZoomFactorCoroutine) gives it. */
typealias DefaultPreferencesLambda = ProgressCallback
