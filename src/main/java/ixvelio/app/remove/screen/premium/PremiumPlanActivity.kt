/*
 * Declares the premium plan screen on top of BaseActivity. A Koin-injected PremiumViewModel is
 * kept in a private delegate.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.premium.PremiumPlanIntents
import app.premium.PremiumPlanPage
import app.premium.PremiumPlanActions
import app.premium.openAs
import app.premium.PurchaseResultCollector
import integrity.IntegrityChecker
import kotlinx.coroutines.launch
import app.premium.ScreenMode
import app.remove.viewmodel.BaseActivity
import app.premium.PremiumViewModel
import np.dcc.protect.EntryPoint
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen presenting the premium plans: behind the integrity check it opens in the intent's screen
 * mode, loads the plans and shows them; a purchase or restore runs through the view model.
 */
class PremiumPlanActivity : BaseActivity() {

    private val premiumViewModel: PremiumViewModel by viewModel()

    override val viewModel: PremiumViewModel
        get() = premiumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        openAs(this, intent)
        setContent { PremiumPlanPage(this) }
        viewModel.loadPlans()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect(PurchaseResultCollector(this@PremiumPlanActivity, 1))
            }
        }
    }

    override fun onBackPressed() {
        PremiumPlanActions(this, 1).invoke()
    }

    companion object {

        init {
            // This runs once, when the companion object is first initialized, before these members
            // are used.
            EntryPoint.stub(31)
        }

        /** A static marker that PremiumPlanActions reads before its branches; it holds no state. */
        @JvmField
        val initFlag = 0

        /** A static marker that AccountInfoAction reads before it opens this page; it holds no state. */
        @JvmField
        val requestCode = 0

        /** The same marker under the name ActivityAction reads before it opens this page. */
        @JvmField
        val REQUEST_CODE = requestCode

        /** The intent that opens the premium page from [source] in [screenMode]. */
        @JvmStatic
        fun newIntent(context: Context, source: String, screenMode: ScreenMode = ScreenMode.NORMAL): Intent =
            PremiumPlanIntents.createIntent(context, source, screenMode)
    }
}
