@file:JvmName("RestorePreviewUpdaters")

package qualedor

/** RestorePreviewUpdater as the suspend function it is (a SuspendLambda of arity 2), for QualeDorResultFragment's state collector. */
@Suppress("UNCHECKED_CAST")
internal fun RestorePreviewUpdater(fragment: QualeDorResultFragment): suspend (RestorationUiModel) -> Unit =
    RestorePreviewUpdater(fragment, null) as suspend (RestorationUiModel) -> Unit
