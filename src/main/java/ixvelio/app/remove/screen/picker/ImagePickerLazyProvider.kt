/*
 * Lazy factory that returns one of two objects for the activity, chosen by kind: 0 resolves an
 * ImagePickerService instance, and any other value obtains an ImagePickerViewModel.
 */
package ixvelio.app.remove.screen.picker

import service.ImagePickerService

internal class ImagePickerLazyProvider(
    private val activity: ImagePickerActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return with(activity) { com.facebook.appevents.g_2.p(this).a(null, null, ImagePickerService::class) }
            }
            else -> {
                // Any kind other than 0 lands here, and the lookup receives the activity's
                // viewModelStore and default creation extras together with the same value kind 0
                // resolves from.
                return with(activity) {
                    fj.m_2.A(
                        ImagePickerViewModel::class,
                        this.viewModelStore,
                        this.defaultViewModelCreationExtras,
                        com.facebook.appevents.g_2.p(activity)
                    )
                }
            }
        }
    }
}
