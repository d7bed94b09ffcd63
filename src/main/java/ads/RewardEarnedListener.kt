/*
 * Sets the shared flag to true when the user earns a reward. Both kinds do the same thing, and the
 * reward's type and amount are ignored.
 */
package ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class RewardEarnedListener(private val rewardFlag: Ref.BooleanRef, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            0 -> rewardFlag.element = true
            else -> rewardFlag.element = true
        }
    }
}
