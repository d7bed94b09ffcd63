/*
 * Builds and fires the intent that opens the home screen, with optional extras for opening
 * premium, a service name and a URI.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import ixvelio.app.remove.screen.home.HomeComposeActivity

object HomeIntents {
    fun start(
        context: Context,
        shouldOpenPremium: Boolean = false,
        openService: String? = null,
        uri: Uri? = null
    ) {
        val intent = Intent(context, HomeComposeActivity::class.java)
        // The premium flag is always written, even when false.
        intent.putExtra("bundle_should_open_premium", shouldOpenPremium)
        // The service name and URI are only added when non-null, so the receiver sees them as
        // absent. With the Java overload, defaults = 6 forces shouldOpenPremium to false and
        // openService to null, but keeps uri.
        openService?.let {
            intent.putExtra("open_service", it)
        }
        uri?.let {
            intent.putExtra("bundle_uri", it)
        }
        context.startActivity(intent)
    }

    /** [start] as the Java callers write it: [defaults] marks (bits 1-3) the arguments left at their defaults. */
    @JvmStatic
    fun start(context: Context, shouldOpenPremium: Boolean, openService: String?, uri: Uri?, defaults: Int) =
        start(
            context,
            if (defaults and 2 != 0) false else shouldOpenPremium,
            if (defaults and 4 != 0) null else openService,
            if (defaults and 8 != 0) null else uri,
        )
}
