/*
 * Pairs the guide sheet's root LinearLayout with its next button. It has no inflate or bind, so
 * the caller finds both views and passes them to the public constructor; getRoot returns the
 * first.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/bottom_sheet_photo_selection_guide.xml, written by hand (built by PhotoSelectionGuideSheet). */
public final class BottomSheetPhotoSelectionGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final TextView tvNext;

    public BottomSheetPhotoSelectionGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
