package jq

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow (what asStateFlow hands out), under its shrunk name. */
class f1_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
