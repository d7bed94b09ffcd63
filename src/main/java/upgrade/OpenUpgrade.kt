package upgrade

import android.content.Context
import app.premium.PremiumPlanIntents

/** Opens the premium plan screen, telling it which feature asked ([source]). Written from its callers. */
fun openUpgrade(context: Context, source: String) {
    context.startActivity(PremiumPlanIntents.createIntent(context, source))
}
