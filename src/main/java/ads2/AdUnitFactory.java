/*
 * Creates a fresh ad object on each invoke, chosen by id. Each object gets the manager's context,
 * read at call time, and a fixed unit string.
 */
package ads2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class AdUnitFactory implements Function0 {

    public final int id;
    public final AdsManager manager;

    public AdUnitFactory(AdsManager loader, int id) {
        this.id = id;
        this.manager = loader;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 give an InterstitialOwner, and 3 and 4 give a RewardedAdManager. Every other
        // id, negative ones included, falls to the default and gets a RewardedAdManager with the
        // sixth unit string.
        switch (this.id) {
            case 0:
                Context context = this.manager.context;
                return new InterstitialOwner(context, "YOUR_AD_UNIT_ID_1");
            case 1:
                Context context2 = this.manager.context;
                return new InterstitialOwner(context2, "YOUR_AD_UNIT_ID_2");
            case 2:
                Context context3 = this.manager.context;
                return new InterstitialOwner(context3, "YOUR_AD_UNIT_ID_3");
            case 3:
                Context context4 = this.manager.context;
                return new RewardedAdManager(context4, "YOUR_AD_UNIT_ID_4");
            case 4:
                Context context5 = this.manager.context;
                return new RewardedAdManager(context5, "YOUR_AD_UNIT_ID_5");
            default:
                Context context6 = this.manager.context;
                return new RewardedAdManager(context6, "YOUR_AD_UNIT_ID_6");
        }
    }
}
