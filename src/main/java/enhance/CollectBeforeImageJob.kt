package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the before image path and shows the before preview image.
 * <br/>
 * 收集前圖像路徑並顯示前預覽圖像。
 */
internal suspend fun EnhanceImageActivity.collectBeforeImage() {
    enhanceViewModel.beforeImageFlow.collect(EnhanceFlowCollector(this, 0))
}
