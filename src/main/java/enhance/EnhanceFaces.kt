package enhance

/**
 * The faces the enhance screen lists and how many enhance options it shows for them ([index];
 * 0 leaves the options as they are). Written from its callers (EnhanceImageViewModel.facesState,
 * EnhanceFlowCollector).
 */
data class RewardedAdManager(val index: Int, val faces: List<SelectableBitmap>)

/** What the enhance screen works on: the whole image ([ModelDialog]) or one face ([EnhanceManager]). */
sealed interface AdResultCallback

/** The whole image: every face gets the same zoom option. */
object ModelDialog : AdResultCallback

/** One selected face, by its id in the detection answer. */
data class EnhanceManager(val faceId: Int?) : AdResultCallback
