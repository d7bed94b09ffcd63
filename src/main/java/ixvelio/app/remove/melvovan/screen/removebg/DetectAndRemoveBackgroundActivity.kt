package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.async.launchWithActivityLifecycle
import app.remove.viewmodel.BaseActivity
import app.removebg.process.ActivityResultHandler
import app.removebg.process.RemoveBackgroundCoroutine
import app.removebg.process.RemoveBackgroundViewModel
import integrity.IntegrityChecker
import ixvelio.app.remove.databinding.ActivityDetectAndRemoveBackgroundBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen that removes the background of the image in the intent's data: it runs
 * RemoveBackgroundCoroutine, shows its preview and returns the RemovedImageData as the "data"
 * extra (ActivityResultHandler's kinds: 0 back, 1 preview, 2 result). Written from its callers
 * (the editors' and the picker's launchers) and ActivityResultHandler.
 */
class DetectAndRemoveBackgroundActivity : BaseActivity() {

    lateinit var binding: ActivityDetectAndRemoveBackgroundBinding

    override val viewModel: RemoveBackgroundViewModel by viewModel()

    override fun getScreenViewModel(): RemoveBackgroundViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        if (IntegrityChecker.check(this).not()) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivityDetectAndRemoveBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val onBack = ActivityResultHandler(this, 0)
        binding.back.setOnClickListener { onBack(it) }
        @Suppress("UNCHECKED_CAST")
        val result = viewModel._result as MutableStateFlow<RemovedImageData?>
        launchWithActivityLifecycle {
            viewModel.state.collect { ActivityResultHandler(this@DetectAndRemoveBackgroundActivity, 1)(it as Pair<Bitmap, Boolean>?) }
        }
        launchWithActivityLifecycle {
            result.collect { ActivityResultHandler(this@DetectAndRemoveBackgroundActivity, 2)(it) }
        }
        val inputUri = intent.data
        if (savedInstanceState == null && inputUri != null) {
            lifecycleScope.launch {
                with(RemoveBackgroundCoroutine(inputUri, viewModel)) { execute() }
            }
        }
    }
}
