/*
 * Declares the premium plan screen on top of BaseActivity. The viewModel getter, onCreate and
 * onBackPressed are external functions with no Kotlin bodies. A Koin-injected PremiumViewModel is
 * kept in a private delegate.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.premium.PremiumPlanIntents
import app.premium.ScreenMode
import app.remove.viewmodel.BaseActivity
import app.premium.PremiumViewModel
import np.dcc.protect.EntryPoint
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen presenting the premium plans. Its members are implemented in native code.
 */
class PremiumPlanActivity : BaseActivity() {

    private val premiumViewModel: PremiumViewModel by viewModel()

    override val viewModel: PremiumViewModel
        external get

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onBackPressed()

    companion object {

        init {
            // This runs once, when the companion object is first initialized, before these members
            // are used.
            EntryPoint.stub(31)
        }

        /** The intent that opens the premium page from [source] in [screenMode]. */
        @JvmStatic
        fun newIntent(context: Context, source: String, screenMode: ScreenMode = ScreenMode.NORMAL): Intent =
            PremiumPlanIntents.createIntent(context, source, screenMode)
    }
}
