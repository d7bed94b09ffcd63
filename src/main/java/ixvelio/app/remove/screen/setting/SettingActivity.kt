/*
 * Shows the settings screen. After the integrity check it inflates the binding, launches
 * collectors for started, premium and login state, and wires each row to SettingClickListener with
 * an int code. Row visibility is computed once in onCreate from the fetched config, the synced
 * flag and the consent privacy requirement. onResume rebuilds the sign-in state in
 * SettingViewModel's uiState from the Firebase app named sign_in_firebase, using a compare-and-set
 * loop.
 */
package ixvelio.app.remove.screen.setting

import ads.ConsentManager
import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.g1_2
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bumptech.glide.c_2
import com.google.android.ump.ConsentInformation
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import app.image.AppConfig
import databinding.SettingBinding
import insets.InsetsUtils as DimensionUtils
import integrity.IntegrityChecker
import kotlinx.coroutines.launch
import app.setting.ui.CollectLoginStateCoroutine
import app.setting.ui.CollectOnStartedCoroutine
import app.setting.ui.CollectPremiumStateCoroutine
import app.setting.ui.SettingClickListener
import app.setting.ui.SettingViewModel
import app.setting.ui.UiState
import settings.WatermarkCheckedListener
import ixvelio.app.remove.R
import text.StringUtils
import app.async.AppUtils

class SettingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingBinding
    val viewModel: SettingViewModel by viewModel()
    /**
     * Resolved from Koin on first access, with locking. onCreate reads it only when the GDPR flag
     * lookup returns true, because && short-circuits.
     */
    val consentManager: ConsentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConsentManager>()
    }

    public override fun onBackPressed() {
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy("SETTING_CLICK_BACK", bundle)
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Stop right away when the integrity check fails
        if (!IntegrityChecker.isGenuine(this)) {
            System.exit(0)
            this.finish()
            return
        }
        super.onCreate(savedInstanceState)
        val inflate = SettingBinding.inflate(layoutInflater)
        this.binding = inflate
        this.setContentView(inflate.root)
        g1_2.g(this).launch { CollectOnStartedCoroutine(this@SettingActivity)() }
        AppUtils.launchWithActivityLifecycle(this) { CollectPremiumStateCoroutine(this@SettingActivity)() }
        val binding = this.binding
        // Rows share SettingClickListener and differ by code: 0 back, 1 watermark, 2 privacy, 7
        // terms, 8 FAQ, 9 feedback, 10 rate, 11 share. A new row needs a code distinct from these.
        binding.layoutRate.setOnClickListener(
            SettingClickListener(this, 10)
        )
        binding.layoutShare.setOnClickListener(
            SettingClickListener(this, 11)
        )

        val initData = AppConfig.getFetchConfig()
        // The watermark row is shown (0 is View.VISIBLE) only when the config enables watermarks
        // and ensureSynced() is false; otherwise it is gone (8).
        binding.layoutWatermark.setVisibility(if (AppUtils.isTrue(initData?.enableWaterMark) && !AppUtils.ensureSynced()) 0 else 8)
        val watermarkEnabled = AppUtils.isWatermarkEnabled()
        // The switch is checked before its listener is attached, so setting the initial value does
        // not trigger WatermarkCheckedListener.
        binding.switchWatermark.setChecked(watermarkEnabled)
        binding.switchWatermark.setOnCheckedChangeListener(
            WatermarkCheckedListener()
        )
        binding.layoutWatermark.setOnClickListener(
            SettingClickListener(this, 1)
        )
        // The divider mirrors the watermark row, so this line must run after that row's visibility
        // is set.
        binding.dividerWaterMark.setVisibility(if (binding.layoutWatermark.getVisibility() == 0) 0 else 8)
        binding.privacySettings.setVisibility(if (c_2.p().getBoolean("IS_GDPR_ENABLED") && this.consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) 0 else 8)
        binding.privacySettings.setOnClickListener(
            SettingClickListener(this, 2)
        )
        // The account row is the inverse of ensureSynced(): it is hidden when that call returns
        // true and shown otherwise.
        binding.layoutAccount.setVisibility(if (AppUtils.ensureSynced()) 8 else 0)
        binding.layoutToS.setOnClickListener(
            SettingClickListener(this, 7)
        )
        binding.layoutFaq.setOnClickListener(
            SettingClickListener(this, 8)
        )
        binding.layoutFeedback.setOnClickListener(
            SettingClickListener(this, 9)
        )
        binding.tvAppVersion.setText(
            StringUtils.concat(this.getString(R.string.setting_subtitle_version, "7.3.7"), "")
        )
        binding.ibBack.setOnClickListener(
            SettingClickListener(this, 0)
        )
        AppUtils.launchWithActivityLifecycle(
            this, { CollectLoginStateCoroutine(this@SettingActivity)() }
        )
        DimensionUtils.applyInsets(binding.toolbar)
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy("SETTING_LAUNCH", bundle)
    }

    override fun onResume() {
        super.onResume()
        val stateFlow = this.viewModel.uiState
        // Retry until the new sign-in state is stored without a concurrent change
        do {
            val uiState = stateFlow.value
            // FirebaseApp.getInstance throws IllegalStateException if no app named
            // sign_in_firebase was initialized, so that app must be set up before onResume runs.
            val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
            val loginState = auth.currentUser != null
            val auth2 = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
            val accountName =
                auth2.currentUser?.displayName
            // The new state is built fresh from both values; for example, no current user gives
            // UiState(false, null). compareAndSet stores it only if uiState still equals the
            // snapshot read at the top of the loop.
            val state = UiState(loginState, accountName)
        } while (!stateFlow.compareAndSet(uiState, state))
    }

    companion object {
        val DEFAULT_INT = 0
    }
}
