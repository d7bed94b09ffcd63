package appcontext

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** The Application Koin was started with. */
fun Scope.application(): Application = androidApplication()

/** The Android context Koin was started with. */
fun Scope.context(): Context = androidContext()
