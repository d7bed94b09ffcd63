package navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.onboarding.NavButtonLambda
import app.onboarding.OnboardingCallback
import app.onboarding.OnboardingViewModel
import app.onboarding.RemoveObjectAction
import app.onboarding.ServiceSelectionAction
import app.onboarding.UiState
import app.onboarding.WalkthroughScreenLambda
import ixvelio.app.remove.R
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The onboarding's navigation and its survey page, called by the decompiled code with the composer
 * passed in (OnboardingScreenContent, WalkthroughScreenLambda): each entry runs a composable lambda
 * with that composer, whose compiled form takes the composer and the changed flags last.
 * The lambda is called as Compose's ComposableLambda: a Kotlin cast to a plain function type
 * checks the lowest arity the lambda object implements (2) and fails.
 *
 * The graph: "survey" (WalkthroughScreenLambda: the survey, whose pick goes to "walk_though/<service>")
 * and "walk_though/{service}" (NavButtonLambda: the walkthrough pages, back pops to the survey,
 * [onboardingNavHost]'s onDone ends the onboarding once home is open).
 */
object NavHostBuilder {
    /** The onboarding's navigation host; [onDone] runs when the walkthrough has opened home. */
    @JvmStatic
    fun onboardingNavHost(onDone: Function0<*>, composer: Composer, changed: Int) {
        (navHostContent as ComposableLambda).invoke(onDone, composer, changed)
    }

    /** The survey page: [onContentReady] gets the service picked; [viewModel] null takes Koin's. */
    @JvmStatic
    fun surveyScreen(
        onContentReady: Function1<*, *>,
        modifier: Modifier?,
        viewModel: OnboardingViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        (surveyScreenContent as ComposableLambda)
            .invoke(onContentReady, modifier, viewModel, composer, changed)
    }

    /** The survey's options for [uiState]; [onSelect] gets the service of the option tapped. */
    @JvmStatic
    fun surveyContent(uiState: UiState, onSelect: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        (surveyContentContent as ComposableLambda)
            .invoke(uiState, onSelect, modifier, composer, changed)
    }

    /** One survey option: [title], marked when [isSelected]; [onClick] while [enabled]. */
    @JvmStatic
    fun surveyOption(
        title: String,
        isSelected: Boolean,
        enabled: Boolean,
        onClick: Function0<*>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        (surveyOptionContent as ComposableLambda)
            .invoke(title, isSelected, enabled, onClick, modifier, composer, changed)
    }

    /** The view model of [kClass] from Koin, kept by the current view-model store owner (the back stack entry). */
    @OptIn(KoinInternalApi::class)
    @Composable
    fun <T : ViewModel> koinViewModelOf(kClass: KClass<T>): T {
        val owner = checkNotNull(LocalViewModelStoreOwner.current)
        return remember(owner) {
            val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            resolveViewModel(kClass, owner.viewModelStore, null, extras, null, GlobalContext.get().scopeRegistry.rootScope, null)
        }
    }

    private val navHostContent: @Composable (Function0<*>) -> Unit = { onDone ->
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "survey") {
            composable("survey") { entry ->
                WalkthroughScreenLambda(navController).invoke(this, entry, currentComposer, 0)
            }
            composable(
                "walk_though/{service}",
                arguments = listOf(navArgument("service") { type = NavType.StringType }),
            ) { entry ->
                NavButtonLambda(navController, onDone).invoke(this, entry, currentComposer, 0)
            }
        }
    }

    private val surveyScreenContent: @Composable (Function1<*, *>, Modifier?, OnboardingViewModel?) -> Unit =
        { onContentReady, modifier, viewModel ->
            val model = viewModel ?: koinViewModelOf(OnboardingViewModel::class)
            @Suppress("UNCHECKED_CAST")
            val onPicked = onContentReady as Function1<Any?, Any?>
            val uiState = model.uiState.collectAsState()
            // Once a pick has set goNext: clear it and go on with the service picked (RemoveObjectAction)
            val goNext = uiState.value.goNext
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(goNext, RemoveObjectAction(goNext, model, onPicked, uiState, null) as suspend CoroutineScope.() -> Unit)
            val onSelect = remember(model) {
                OnboardingCallback(1, model, OnboardingViewModel::class.java, "onServiceSelected", "onServiceSelected(Ljava/lang/String;)V", 0, 0)
            }
            surveyContent(uiState.value, onSelect, modifier, currentComposer, 0)
        }

    private val surveyContentContent: @Composable (UiState, Function1<*, *>, Modifier?) -> Unit =
        { uiState, onSelect, modifier ->
            Column(
                modifier = (modifier ?: Modifier).fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    stringResource(R.string.onboard_survey_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.padding(4.dp))
                // The services in the order of ServiceSelectionAction's kinds
                val options = listOf(
                    R.string.onboard_survey_enhance_image to "enhance_image",
                    R.string.onboard_survey_remove_background to "remove_background",
                    R.string.onboard_survey_anime to "anime",
                    R.string.onboard_survey_remove_object to "remove_object",
                )
                options.forEachIndexed { kind, (title, service) ->
                    val onClick = remember(onSelect, kind) { ServiceSelectionAction(kind, onSelect) }
                    surveyOption(
                        stringResource(title),
                        uiState.selectedService == service,
                        true,
                        onClick,
                        Modifier.testTag("onboard_survey_$service"),
                        currentComposer,
                        0,
                        0,
                    )
                }
            }
        }

    private val surveyOptionContent: @Composable (String, Boolean, Boolean, Function0<*>, Modifier?) -> Unit =
        { title, isSelected, enabled, onClick, modifier ->
            val color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
            Surface(
                modifier = (modifier ?: Modifier).fillMaxWidth().clickable(enabled = enabled) { onClick.invoke() },
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, color),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(title, modifier = Modifier.weight(1f), color = color, fontWeight = FontWeight.SemiBold)
                }
            }
        }
}
