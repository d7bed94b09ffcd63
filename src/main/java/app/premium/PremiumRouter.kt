package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import ixvelio.app.remove.screen.home.HomeComposeActivity

/** Where the premium page leads on: the home screen, opened from [context] (PremiumViewModel.router). */
class PremiumRouter(private val context: Context) {
    fun openHomeScreen() {
        val intent = Intent(context, HomeComposeActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
