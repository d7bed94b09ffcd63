package intents

import android.content.Intent
import android.net.Uri

/** The Uri shared to the app in [Intent.EXTRA_STREAM], or null when the intent carries none. */
@Suppress("DEPRECATION")
fun Intent.getStreamUri(): Uri? = getParcelableExtra(Intent.EXTRA_STREAM) as? Uri
