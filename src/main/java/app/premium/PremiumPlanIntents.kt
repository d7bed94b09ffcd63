package app.premium

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

object PremiumPlanIntents {
    @JvmStatic
    fun createIntent(
        context: Context,
        source: String,
        screenMode: ScreenMode = ScreenMode.NORMAL
    ): Intent =
        Intent(context, PremiumPlanActivity::class.java).apply {
            putExtra("source", source)
            putExtra("screen_mode", screenMode.ordinal)
            putExtra("should_open_home_screen_after_close", false)
        }

    /**
     * The same intent in the decompiled default-argument form: [defaults] has a bit set for each
     * argument left at its default (4: [screenMode], NORMAL).
     */
    @JvmStatic
    fun createIntent(context: Context, source: String, screenMode: ScreenMode?, defaults: Int): Intent =
        createIntent(context, source, if (defaults and 4 != 0 || screenMode == null) ScreenMode.NORMAL else screenMode)
}
