package gq

import kotlinx.coroutines.Dispatchers

/** The dispatcher ServiceRequestJob saves the counter on: the pool for blocking file work. */
object b2_2 {
    @JvmField
    val a = Dispatchers.IO
}
