package androidscope

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** The Android context Koin was started with. */
fun Scope.resolveContext(): Context = androidContext()

/** The Application Koin was started with. */
fun Scope.resolveApplication(): Application = androidApplication()
