/*
 * Bundles three unrelated callbacks into one function object: kind selects the branch and payload
 * supplies the captured value. The argument is cast to the type that branch expects. Every branch
 * returns Unit, and a payload or argument of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.startup

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavController
import data.databaseModule
import di.appModule
import di.dataSourceModule
import di.networkModule
import di.repositoryModule
import di.useCaseModule
import di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.picker.pickerModule
import app.calterix.providedViewModelModule

internal class StartupCallback(
    private val payload: Any?,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            // Kind 0 configures Koin in order: it binds the Android context, registers the module
            // list, then installs the WorkManager factory.
            val startKoinApp = arg as KoinApplication
            val ixveLioApplication = payload as IxveLioApplication
            startKoinApp.androidContext(ixveLioApplication)
            startKoinApp.modules(
                listOf(
                    appModule,
                    databaseModule,
                    networkModule,
                    repositoryModule,
                    useCaseModule,
                    dataSourceModule,
                    viewModelModule,
                    pickerModule,
                    providedViewModelModule,
                )
            )
            startKoinApp.workManagerFactory()
            Unit
        }
        1 -> {
            // Kind 1 marks a composable's semantics as an image described by the payload string.
            val receiver = arg as SemanticsPropertyReceiver
            receiver.contentDescription = payload as String
            receiver.role = Role.Image
            Unit
        }
        2 -> {
            // Kind 2 appends the argument to the route prefix. For example, "intro" navigates to
            // walk_though/intro.
            val route = arg as String
            (payload as NavController).navigate("walk_though/$route")
            Unit
        }
        else -> {
            // An I/O failure on the journal marks it as having errors
            (payload as d9.g_2).k = true
            Unit
        }
    }
}
