/*
 * Hosts the collage editor once the integrity check passes. It inflates MineBexBinding, applies
 * top and bottom insets, and wires the top bar, canvas, pro banner, menus and sub menus to
 * listener objects that each take this activity. It then starts nine collectors through
 * AppUtils.launchOnLifecycle, one each for state, events, canvas, pro banner and the five menus,
 * and logs COLLAGE_LAUNCH. Image results come back through two launchers registered as fields, and
 * saving runs in lifecycleScope.
 */
package ixvelio.app.remove.screen.minebex

import ads2.AdsManager
import org.koin.android.ext.android.get
import android.os.Bundle
import androidx.fragment.app.a1_2
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ActionCallback2 as StubCallbacks
import app.collage.AdjustMenuCollectLambda
import app.collage.BackgroundMenuCollectLambda
import app.collage.BorderMenuCollectLambda
import app.collage.CanvasCollectLambda
import app.collage.PickerResultLambda as EventCollectLambda
import app.collage.FilterMenuCollectLambda
import app.collage.CollageColorLambda as GuideStubCallback
import app.collage.LayoutMenuCollectLambda
import app.collage.MineBexClickListener
import app.collage.MineBexEventHandler
import app.collage.MineBexListener
import app.collage.MineBexTask
import ixvelio.app.remove.screen.picker.ImagePickupRouter
import app.collage.MineBexViewModel
import app.collage.PickImageResultListener as PickerResultLambda
import app.collage.ProBannerCollectLambda
import app.collage.saveCollage as saveCollageJob
import app.collage.StateCollectLambda
import app.remove.viewmodel.BaseActivity
import app.editor.ui.SheetPosition as GuidePosition
import app.editor.ui.LazyViewStub
import app.async.AppUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import mt.MineBexBinding
import integrity.IntegrityChecker
import analytics.AnalyticsProvider
import insets.InsetsUtils as DimensionUtils

class MineBexActivity : BaseActivity() {
  /**
   * Backing delegate for the overridden viewModel, so BaseActivity and this class use the same
   * Koin instance.
   */
  private val viewModel5: MineBexViewModel by viewModel()

  override val viewModel: MineBexViewModel get() = viewModel5

  /**
   * Registered during construction, since result launchers must be registered before the activity
   * is started. The two launchers differ only in the second argument passed to PickerResultLambda,
   * 0 here and 1 below.
   */
  val pickImageLauncher = registerForActivityResult(a1_2(2), PickerResultLambda(this, 0))

  // A field for ActivityAction (Java), which launches the premium plans through it.
  @JvmField
  val pickSecondImageLauncher = registerForActivityResult(a1_2(2), PickerResultLambda(this, 1))

  /** The ads session (the app's AdsManager, from Koin) whose rewarded ad ActivityAction asks for. */
  fun getSessionStore(): AdsManager = get()

  companion object {
    /** A static marker that ActivityAction reads before it asks for the rewarded ad; it holds no state. */
    const val DEFAULT_ID: Int = 0
  }

  /**
   * Created on first access. The value MineBexTask returns is cast to ImagePickupRouter, and the
   * cast throws ClassCastException if it is any other type.
   */
  val pickupRouter by lazy { MineBexTask(this, 0)() as ImagePickupRouter }

  /**
   * Assigned in onCreate only after the integrity check passes, like binding below. Reading either
   * one earlier throws UninitializedPropertyAccessException.
   */
  lateinit var collageLayout: LazyViewStub

  lateinit var binding: MineBexBinding

  /**
   * The job runs in lifecycleScope, so destroying the activity cancels a save that is still
   * running.
   */
  fun saveCollage() {
    lifecycleScope.launch { saveCollageJob(this@MineBexActivity) }
  }

  /** The saved collage's share dialog while it is open (app.collage.SavedImageShareDialog). */
  var shareDialog: androidx.fragment.app.DialogFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // The check comes before super.onCreate, so on failure no view is inflated and the lateinit
    // fields stay unset.
    if (!IntegrityChecker.isValid(this)) {
      System.exit(0)
      finish()
      return
    }
    super.onCreate(savedInstanceState)
    binding = MineBexBinding.inflate(layoutInflater)
    setContentView(binding.root)
    DimensionUtils.applyTopInsets(binding.topAppBar)
    binding.topAppBar.setSaveCount(null)
    binding.topAppBar.onClicksListener = MineBexEventHandler(this)

    // The canvas and pro-banner listeners differ only in their second argument, 0 and 2.
    binding.canvasLayout.setOnClickListener(MineBexClickListener(this, 0))

    binding.canvasView.setCallbacks(MineBexListener(this))

    binding.proPresetBanner.setUnlockButtonClickListener(MineBexClickListener(this, 2))

    // Each call builds a new listener instance, so no listener object is shared between two views.
    binding.mainMenu.layoutMenu.callbacks = MineBexListener(this)
    binding.mainMenu.borderMenu.callbacks = MineBexEventHandler(this)
    binding.mainMenu.backgroundMenu.setCallbacks(MineBexListener(this))
    binding.mainMenu.adjustMenu.adjustListener = MineBexEventHandler(this)
    binding.mainMenu.filterMenu.callbacks = MineBexListener(this)

    binding.subMainMenu.setCallbacks(MineBexEventHandler(this))
    binding.adjustSubMenu.adjustMenuView.adjustListener = MineBexListener(this)
    binding.adjustSubMenu.bottomBarView.callbacks = MineBexEventHandler(this)

    binding.filterSubMenu.filterMenuView.callbacks = MineBexEventHandler(this)
    binding.filterSubMenu.bottomBarView.callbacks = MineBexListener(this)

    // Wraps the edit-frame guide view in a LazyViewStub at the TOP position, with lifecycleScope
    // as its coroutine scope.
    collageLayout = LazyViewStub(
      binding.editFrameGuide,
      GuideStubCallback(this, 0),
      GuidePosition.TOP,
      false,
      StubCallbacks(7),
      lifecycleScope,
      false,
    )
    DimensionUtils.applyBottomInsets(binding.bottomLayout)
    // Each collector gets its own launch, so a collector that suspends indefinitely does not hold
    // up the others.
    AppUtils.launchOnLifecycle(this) { StateCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { EventCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { LayoutMenuCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { BorderMenuCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { BackgroundMenuCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { AdjustMenuCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { FilterMenuCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { ProBannerCollectLambda(this@MineBexActivity)() }
    AppUtils.launchOnLifecycle(this) { CanvasCollectLambda(this@MineBexActivity)() }
    // The Bundle is empty, so the event carries no parameters.
    val parameters = Bundle()
    AnalyticsProvider.getAnalytics().logEvent("COLLAGE_LAUNCH", parameters)
  }
}
