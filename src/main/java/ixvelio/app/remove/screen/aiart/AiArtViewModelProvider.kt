/*
 * Zero-argument provider whose [index] picks what it returns. Index 0 gets an InjectedService from
 * a scope obtained for the activity. Any other index resolves AiArtViewModel against the
 * activity's ViewModel store and default creation extras, using the same kind of scope.
 */
package ixvelio.app.remove.screen.aiart

import kotlin.jvm.internal.Lambda

import services.InjectedService
import viewmodels.ViewModelResolver

class AiArtViewModelProvider(val activity: AiArtActivity, val index: Int) :
    Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> com.facebook.appevents.g_2.p(activity).get(
                null,
                null,
                InjectedService::class
            )

            else -> {
                // The store ties the ViewModel's lifetime to the activity, so repeated calls
                // during that lifetime can return the same instance.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(activity)
                val viewModelClass = AiArtViewModel::class
                ViewModelResolver.resolve(
                    viewModelClass,
                    viewModelStore,
                    defaultViewModelCreationExtras,
                    scope
                )
            }
        }
    }
}
