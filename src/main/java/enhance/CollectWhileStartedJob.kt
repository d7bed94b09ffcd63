package enhance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the view model's flows while the activity is at least started.
 * <br/>
 * 在活動至少處於已啟動狀態時收集視圖模型的數據流。
 */
internal suspend fun EnhanceImageActivity.collectWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectBeforeImage() }
        launch { collectFaces() }
        launch { collectEnhancedImage() }
        launch { collectOriginalImage() }
        launch { collectSelectable() }
    }
}
