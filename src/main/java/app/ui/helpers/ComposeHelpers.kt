/*
 * Gathers static helpers, exposed to Java through @JvmStatic, that read templates, key events,
 * locales and theme attributes, plus a Compose search field for a bottom sheet. The theme helpers
 * build on resolveThemeAttribute, which returns null when the theme lacks an attribute.
 * resolveBoolean and getThemeColorOrDefault fall back to a caller's default on null.
 * resolveOrThrow, used by getThemeColor, turns null into an IllegalArgumentException.
 */
package app.ui.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.launch
import java.util.Locale
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Base of LoadingMessage and holder of the companion's helpers; it keeps no state.
 */
abstract class ComposeHelpers {
    /** The assistant's loading message (AssistantUiState.loadingMessage); ApplyingTool is the other kind. */
    class LoadingMessage : ComposeHelpers()

    /** The pick sheet's search field: it opens the sheet fully when it takes the focus. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    object InputField {
        @androidx.compose.runtime.Composable
        operator fun invoke(
            value: String,
            sheetState: androidx.compose.material3.SheetState,
            onValueChange: (String) -> Unit,
        ) {
            // expand() suspends, so it runs in this remembered scope rather than inside the focus
            // callback itself.
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            androidx.compose.material3.OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .onFocusChanged { if (it.isFocused) scope.launch { sheetState.expand() } },
                singleLine = true,
            )
        }
    }

    companion object {

        @JvmStatic
        fun layoutDirection(locale: Locale): Int = TextUtils.getLayoutDirectionFromLocale(locale)

        @JvmStatic
        fun getAspectRatioValue(template: Template): Float {
            // Width becomes a Float first so the division is not integer; 16 by 9 gives about
            // 1.777. A zero height yields Infinity or NaN instead of throwing.
            return template.aspectRatio.width.toFloat() / template.aspectRatio.height
        }

        @JvmStatic
        fun getAspectRatioText(template: Template): String {
            // Float.toString formats the ratio, so 4 by 3 gives "1.3333334:1" and 1 by 1 gives
            // "1.0:1".
            return (template.aspectRatio.width.toFloat() / template.aspectRatio.height).toString() + ":1"
        }

        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // Any action other than down or up, such as ACTION_MULTIPLE, maps to 0.
            return when (event.action) {
                // Down
                KeyEvent.ACTION_DOWN -> 2

                // Up
                KeyEvent.ACTION_UP -> 1

                else -> 0
            }
        }

        @JvmStatic
        fun isShiftPressed(event: KeyEvent): Boolean = event.isShiftPressed

        @JvmStatic
        fun isWhiteTemplateCategory(category: MelvoVanHomeTemplateCategory): Boolean =
            category.section == "template_white"

        /** A home section of white templates (see [isWhiteTemplateCategory]). */
        @JvmStatic
        fun isWhiteSection(category: MelvoVanHomeTemplateCategory): Boolean = isWhiteTemplateCategory(category)

        /** Width over height of the template's aspect ratio (see [getAspectRatioValue]). */
        @JvmStatic
        fun getAspectRatio(template: Template): Float = getAspectRatioValue(template)

        /**
         * A match on either the id or the subtype is enough.
         */
        @JvmStatic
        fun isWhiteCustomTemplate(template: Template): Boolean =
            template.id == "template_white_custom" || template.subtype == "template_white_custom"

        @JvmStatic
        fun resolveThemeAttribute(i1: Int, context: Context): TypedValue? {
            val u9 = TypedValue()
            // Passing true follows references down to a final value; the filled TypedValue is
            // returned only when resolution succeeds.
            val resolveAttribute = context.theme.resolveAttribute(i1, u9, true)
            return if (resolveAttribute) u9 else null
        }

        @JvmStatic
        fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            val value = resolveThemeAttribute(attr, context)
            // A value of any other type falls back to defaultValue, just like an unset attribute.
            if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                return value.data != 0
            }
            return defaultValue
        }

        @JvmStatic
        fun resolveOrThrow(context: Context, attr: Int, componentName: String?): TypedValue {
            // getResourceName can itself throw if attr is not a valid resource id.
            return resolveThemeAttribute(attr, context)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName, context.resources.getResourceName(attr)
                    )
                )
        }

        /**
         * Always throws, though the Unit return type keeps the compiler from treating code after a
         * call as unreachable.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalStateError(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun getThemeColor(attr: Int, view: View): Int {
            val context = view.context
            val value = resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            // A nonzero resourceId means the attribute points at a color resource, which is
            // loaded; otherwise data holds the inline color value.
            return if (resourceId != 0) androidx.core.content.ContextCompat.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun getThemeColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            val value = resolveThemeAttribute(attr, context)
            // An unset attribute gives defaultColor here instead of the exception getThemeColor
            // raises.
            if (value != null) {
                val resourceId = value.resourceId
                return if (resourceId != 0) androidx.core.content.ContextCompat.getColor(context, resourceId) else value.data
            }
            return defaultColor
        }

        @JvmStatic
        fun getColorStateList(context: Context, resId: Int): ColorStateList? = androidx.core.content.ContextCompat.getColorStateList(context, resId)

        @JvmStatic
        fun getIconDrawable(
            context: Context,
            resId: Int,
        ): Drawable? {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
        }
    }
}
