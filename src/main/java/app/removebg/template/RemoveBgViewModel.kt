package app.removebg.template

import ads.AdsState
import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * The view model of the remove-background template flow, with the members its coroutines read
 * (ObserveCutoutStateContinuation loads the screen's ads through [bottomSheet]).
 */
class RemoveBgViewModel(context: Context) : ViewModel() {
    /** The screen's ads, made when first used. */
    @JvmField
    val bottomSheet: Lazy<AdsState> = lazy { AdsState(context) }
}
