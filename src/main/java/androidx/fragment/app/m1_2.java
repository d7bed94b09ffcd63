package androidx.fragment.app;

import android.os.Bundle;

/** The fragment result listener under the shrunk name the app implements ({@link #e}). */
public interface m1_2 extends FragmentResultListener {
    void e(Bundle bundle, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        e(result, requestKey);
    }
}
