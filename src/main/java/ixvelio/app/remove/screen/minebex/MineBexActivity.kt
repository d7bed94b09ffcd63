package ixvelio.app.remove.screen.minebex

import android.os.Bundle
import androidx.fragment.app.a1_2
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.StubCallbacks
import app.collage.AdjustMenuCollectLambda
import app.collage.BackgroundMenuCollectLambda
import app.collage.BorderMenuCollectLambda
import app.collage.CanvasCollectLambda
import app.collage.EventCollectLambda
import app.collage.FilterMenuCollectLambda
import app.collage.GuideStubCallback
import app.collage.LayoutMenuCollectLambda
import app.collage.MineBexClickListener
import app.collage.MineBexEventHandler
import app.collage.MineBexListener
import app.collage.MineBexTask
import app.collage.MineBexViewModel
import app.collage.PickerResultLambda
import app.collage.ProBannerCollectLambda
import app.collage.SaveCollageCoroutine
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
  private val viewModel5: MineBexViewModel by viewModel()

  override val viewModel: MineBexViewModel get() = viewModel5

  val pickImageLauncher = registerForActivityResult(a1_2(2), PickerResultLambda(this, 0))

  val pickSecondImageLauncher = registerForActivityResult(a1_2(2), PickerResultLambda(this, 1))

  private val itemAdapter by lazy(MineBexTask(this, 0))

  private lateinit var collageLayout: LazyViewStub

  private lateinit var binding: MineBexBinding

  fun saveCollage() {
    lifecycleScope.launch(block = SaveCollageCoroutine(this, null))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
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

    binding.canvasLayout.setOnClickListener(MineBexClickListener(this, 0))

    binding.canvasView.setCallbacks(MineBexListener(this))

    binding.proPresetBanner.setUnlockButtonClickListener(MineBexClickListener(this, 2))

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
    AppUtils.launchOnLifecycle(this, StateCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, EventCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, LayoutMenuCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, BorderMenuCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, BackgroundMenuCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, AdjustMenuCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, FilterMenuCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, ProBannerCollectLambda(this, null))
    AppUtils.launchOnLifecycle(this, CanvasCollectLambda(this, null))
    val parameters = Bundle()
    AnalyticsProvider.getAnalytics().logEvent("COLLAGE_LAUNCH", parameters)
  }
}
