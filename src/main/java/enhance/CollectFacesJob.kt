package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the face list updates of the view model.
 * <br/>
 * 收集視圖模型的面部列表更新。
 */
internal suspend fun EnhanceImageActivity.collectFaces() {
    enhanceViewModel.facesFlow.collect(EnhanceFlowCollector(this, 1))
}
