/*
 * Processing state that records the input URI, the output URI and the service name.
 */
package app.removebg.state

import android.net.Uri

data class Success(
    val inputUri: Uri,
    val outputUri: Uri,
    val service: String
) : ProcessingState()
