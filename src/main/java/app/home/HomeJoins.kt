package app.home

import kotlinx.coroutines.flow.MutableStateFlow

/** The home's highlighted tool (the one its onboarding points at), as the home's jobs name it. */
val HomeViewModel.selectedItem: MutableStateFlow<HighlightedItem> get() = highlightedItem
