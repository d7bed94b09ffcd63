package jq

import kotlinx.coroutines.flow.Flow

/** The shrunk name of kotlinx.coroutines.flow.Flow that the lifecycle collectors take. */
typealias i_2<T> = Flow<T>
