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
        intent.putExtra("bundle_should_open_premium", shouldOpenPremium)
        openService?.let {
            intent.putExtra("open_service", it)
        }
        uri?.let {
            intent.putExtra("bundle_uri", it)
        }
        context.startActivity(intent)
    }
}
