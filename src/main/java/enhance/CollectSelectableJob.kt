package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the selectable toggle and reacts to it.
 * <br/>
 * 收集可選切換並對其做出反應。
 */
internal suspend fun EnhanceImageActivity.collectSelectable() {
    enhanceViewModel.selectableFlow.collect(EnhanceFlowCollector(this, 4))
}
