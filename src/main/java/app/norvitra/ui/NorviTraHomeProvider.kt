/*
 * When invoked, returns either the HomeDependency lookup for the activity (kind 0) or its
 * NorviTraHomeViewModel (any other kind).
 */
package app.norvitra.ui

import di.HomeDependency
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class NorviTraHomeProvider(
    val activity: NorviTraHomeComposeActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return com.facebook.appevents.g_2.p(activity).a(null, null, HomeDependency::class)
            }

            else -> {
                val owner = activity
                val store = owner.viewModelStore
                val creationExtras = owner.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(owner)
                val vmClass = NorviTraHomeViewModel::class
                // Passes the activity's viewModelStore and default creation extras, along with the
                // view model class and the same scope value used for kind 0.
                return fj.m_2.A(vmClass, store, creationExtras, scope)
            }
        }
    }
}
