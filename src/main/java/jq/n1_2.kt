package jq

import kotlinx.coroutines.flow.SharingStarted

/**
 * The sharing start policies the shrinker filed under this name, written from their caller
 * (k1_2.u(flow, scope, n1_2.b, initial)): [b] starts sharing at once and never stops.
 */
object n1_2 {
    @JvmField
    val b: SharingStarted = SharingStarted.Eagerly
}
