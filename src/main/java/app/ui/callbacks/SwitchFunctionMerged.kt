/*
 * Maps an integer opcode, fixed at construction, to one small operation on a single untyped
 * argument. The operations cover a view-visibility test, slide transitions, id and title lookups,
 * grid spans, digit-range validation and view bindings, some of which log an analytics event.
 * Every branch casts its input without checking, so an argument of the wrong type throws. Opcode 6
 * has no branch of its own, so it and any value above 28 fall to the else branch.
 */
package app.ui.callbacks

import analytics.AnalyticsProvider
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.constraintlayout.widget.ConstraintLayout
import binding.BindingResult
import app.editor.bitmap.CollageFrameView
import composables.LazyRowItems
import databinding.SuggestionBinding
import model.ListItem
import service.Service
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.fromString
import app.model.id
import service.title
import util.ResultUtils
import viewbinding.ViewFinder

// The opcodes of SwitchFunction (a shrunk merge) that no caller uses, moved here word for word.
/**
 * Groups many small lambdas into one function; [opcode] selects which one runs.
 */
internal class SwitchFunctionMerged(val opcode: Int) : Function1<Any?, Any?> {
    /**
     * Each branch assigns result exactly once and falls through to the single return at the end.
     * Opcode 28 is the exception: it returns its binding directly or throws.
     */
    override fun invoke(input: Any?): Any? {
        val result: Any?
        when (opcode) {
            0 -> {
                val view = input as View
                // Zero is View.VISIBLE, so this is true only for a fully visible view; INVISIBLE
                // (4) and GONE (8) both give false.
                result = view.visibility == 0
            }
            // Opcodes 1–4 give, in order, slide in and slide out toward Start, then slide in and
            // slide out toward End. Opcodes 19–22 repeat the same four calls exactly.
            1 -> result = (input as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            2 -> result = (input as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            3 -> result = (input as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            4 -> result = (input as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            5 -> result = (input as EnhanceVideoTask).taskId
            7 -> result = input as String
            8 -> result = (input as PassportTemplate).id
            9 -> {
                input as View
                result = Unit
            }
            10 -> {
                val view = input as View
                // The safe cast yields null for any view that is not a CollageFrameView, so this
                // branch throws only when the input is not a View.
                result = view as? CollageFrameView
            }
            11 -> result = MelvoVanHomeTemplateCategory.fromString(input as String)
            12 -> {
                input as ListItem
                result = Unit
            }
            13 -> {
                input as LazyGridItemSpanScope
                // Opcodes 13, 15, 17 and 18 all return a span of 3 and ignore the scope.
                result = GridItemSpan(3)
            }
            14 -> result = input as Int
            15 -> {
                input as LazyGridItemSpanScope
                result = GridItemSpan(3)
            }
            16 -> result = (input as ListItem).id
            17 -> {
                input as LazyGridItemSpanScope
                result = GridItemSpan(3)
            }
            18 -> {
                input as LazyGridItemSpanScope
                result = GridItemSpan(3)
            }
            19 -> result = (input as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            20 -> result = (input as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            21 -> result = (input as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            22 -> result = (input as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            23 -> {
                val scope = input as LazyListScope
                // Adds 500 items to the list, each drawn by the shared LazyRowItems.itemContent.
                scope.items(500, itemContent = LazyRowItems.itemContent)
                result = Unit
            }
            24 -> {
                val inputStr = input as String
                // The isEmpty test is needed because TextUtils.isDigitsOnly returns true for an
                // empty string. A minus sign or any other non-digit also returns false before
                // parsing.
                result = if (inputStr.isEmpty() || !TextUtils.isDigitsOnly(inputStr)) false else {
                    val numVal = ResultUtils.parseInt(inputStr)
                    // The accepted range is 100 to 4032 inclusive: "100" and "4032" pass, while
                    // "99" and "4033" fail.
                    val validRange = 100 <= numVal && numVal < 4033
                    validRange
                }
            }
            25 -> {
                val flow = input as Service
                result = flow.title
            }
            26 -> {
                val flow = input as Service
                result = flow.id
            }
            27 -> {
                val view = input as View
                // Binding runs before the event is logged, so if bind throws, nothing is logged.
                // The else branch repeats this exact sequence.
                result = SuggestionBinding.bind(view)
                val bundle = Bundle()
                AnalyticsProvider.get().logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle)
            }
            28 -> {
                val view = input as View
                // Id of the first required child view that could not be found
                var missingId = R.id.close
                // The four children are checked in a fixed order, and missingId is moved forward
                // just before each check. The exception therefore names the first absent view: if
                // close is found but icon is not, the message names the icon id.
                if (ViewFinder.findViewById(R.id.close, view) as ImageView? != null) {
                    missingId = com.inmobi.ads.R.id.icon
                    if (ViewFinder.findViewById(com.inmobi.ads.R.id.icon, view) as ImageView? != null) {
                        missingId = R.id.subtitle
                        if (ViewFinder.findViewById(R.id.subtitle, view) as TextView? != null) {
                            missingId = com.inmobi.ads.R.id.title
                            if (ViewFinder.findViewById(com.inmobi.ads.R.id.title, view) as TextView? != null) {
                                // The root must be a ConstraintLayout or the cast throws. This
                                // branch returns here instead of reaching the shared return.
                                view as ConstraintLayout
                                return BindingResult(16)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = input as View
                result = SuggestionBinding.bind(view)
                val bundle = Bundle()
                AnalyticsProvider.get().logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle)
            }
        }
        return result
    }
}
