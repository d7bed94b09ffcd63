/*
 * Checks that content wrapped by ThemeTextStyles.styledLabel, called with the same explicit
 * arguments Java callers pass, reads the app's colour scheme and typography through MaterialTheme.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app theme the screens wrap their content in (ThemeTextStyles.styledLabel, as onboarding and
 * login call it from Java): its colours and type reach the content it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @org.junit.After
    fun resetTheStartedApp() = testsupport.StartedApp.reset()

    @get:Rule
    val compose = createComposeRule()

    /** [content] inside the app theme as the screens wrap theirs (ThemeTextStyles.styledLabel, from Java). */
    private fun themed(content: @Composable () -> Unit) {
        compose.setContent {
            // The content lambda is cast to the two-argument function type that this
            // explicit-argument call takes, with the composer and two zero flags passed by hand.
            @Suppress("UNCHECKED_CAST")
            ThemeTextStyles.styledLabel(true, content as Function2<Any?, Any?, Any?>, currentComposer, 0, 0)
        }
        // waitForIdle lets the content run before the test reads the captured values.
        compose.waitForIdle()
    }

    @Test
    fun themedContentSeesTheAppColoursAndType() {
        // Each capture starts at a value the theme would not set, so the assertions fail if the
        // content never runs.
        var primary = Color.Unspecified
        var onBackground = Color.Unspecified
        var titleSize = 0.sp
        var titleWeight: FontWeight? = null
        themed {
            primary = MaterialTheme.colorScheme.primary
            onBackground = MaterialTheme.colorScheme.onBackground
            titleSize = MaterialTheme.typography.titleLarge.fontSize
            titleWeight = MaterialTheme.typography.titleLarge.fontWeight
        }
        assertEquals(Color(0xFF0051EE), primary)
        assertEquals(Color(0xFF252638), onBackground)
        assertEquals(20.sp, titleSize)
        assertEquals(FontWeight.Bold, titleWeight)
    }

    @Test
    fun bodyAndLabelTextIsSpacedInSp() {
        val spacings = mutableListOf<TextUnit>()
        themed {
            val type = MaterialTheme.typography
            // The content may run more than once, so the list is cleared each time and keeps only
            // the last run's six values.
            spacings.clear()
            spacings += listOf(type.displayLarge, type.titleMedium, type.bodyLarge, type.bodyMedium, type.bodySmall, type.labelMedium).map { it.letterSpacing }
        }
        // The expected values follow the list's order: display large first, label medium last.
        assertEquals(listOf((-0.25).sp, 0.1.sp, 0.5.sp, 0.25.sp, 0.4.sp, 0.5.sp), spacings)
    }
}
