package app.ai.edit

import android.net.Uri
import kotlin.jvm.internal.l_2

/**
 * Holds the input image URI together with a URL, as a data class.
 */
data class SkyWizard(val inputUri: Uri, val url: String) : l_2()
