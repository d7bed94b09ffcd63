@file:JvmName("SkyWizardCollectors")

package ixvelio.app.remove.screen.skywizard

/** SkyWizardLoadingCollector as the suspend function it is (a SuspendLambda of arity 2), for EventCollector. */
@Suppress("UNCHECKED_CAST")
fun SkyWizardLoadingCollector(activity: SkyWizardActivity): suspend (Boolean) -> Unit =
    SkyWizardLoadingCollector(activity, null) as suspend (Boolean) -> Unit

/** SkyWizardStateCollector as the suspend function it is (a SuspendLambda of arity 2), for ModelCollector. */
@Suppress("UNCHECKED_CAST")
fun SkyWizardStateCollector(viewModel: SkyWizardViewModel): suspend (Boolean) -> Unit =
    SkyWizardStateCollector(viewModel, null) as suspend (Boolean) -> Unit
