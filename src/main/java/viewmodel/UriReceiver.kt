package viewmodel

import android.net.Uri

/** A host that takes an image handed back to it, with the key it comes under; written from its caller (BaseTemplateFragment.parserIntent). */
interface UriReceiver {
    fun receiveUri(uri: Uri, key: String)
}
