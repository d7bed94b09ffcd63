package homedata

/** The scope home's pager pages move the pager in (homePagerContent's scope). */
typealias PageData = kotlinx.coroutines.CoroutineScope
