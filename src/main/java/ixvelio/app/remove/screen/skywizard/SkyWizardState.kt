package ixvelio.app.remove.screen.skywizard

/** The sky editor's state, under the name its view model and category tabs use. */
typealias SkyWizardState = SkyWizardUiModel

/** The state with another sky category tab chosen. */
fun SkyWizardUiModel.copy(selectedCategoryIndex: Int) = copy(selectedTabIndex = selectedCategoryIndex)
