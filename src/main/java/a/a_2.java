package a;

import com.bumptech.glide.e_2;

/**
 * App code the shrinker filed under this name, written from its caller (PremiumViewModel.purchase):
 * the analytics event of a purchase started from the limited-deal screen.
 */
public abstract class a_2 {

    /** The analytics event of a limited-deal purchase started: its product id. */
    public static e_2.AnalyticsEvent P(String productId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("product_id", productId);
        return new e_2.AnalyticsEvent("LIMITED_DEAL_PURCHASE_START", params);
    }
}
