package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the enhanced image path.
 * <br/>
 * 接收增強的圖像路徑。
 */
internal suspend fun EnhanceImageActivity.collectEnhancedImage() {
    enhanceViewModel.enhancedImageFlow.collect(EnhanceFlowCollector(this, 2))
}
