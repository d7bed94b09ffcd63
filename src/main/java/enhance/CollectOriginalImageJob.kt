package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the original image path to load the original photo.
 * <br/>
 * 收集原始圖像路徑以加載原始照片。
 */
internal suspend fun EnhanceImageActivity.collectOriginalImage() {
    enhanceViewModel.originalImageFlow.collect(EnhanceFlowCollector(this, 3))
}
