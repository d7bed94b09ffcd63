package a9

import android.content.Context
import coil.Coil

/** coil's Coil singleton under its shrunk name: the app's image loader for a context. */
object a_2 {
    @JvmStatic
    fun a(context: Context): q_2 = q_2(Coil.imageLoader(context))
}
