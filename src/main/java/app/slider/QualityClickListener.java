/*
 * Click handler that passes the clicked View and the held QualitySelectionView to the static
 * selectFhd for variant 0, or to select2k for any other variant.
 */
package app.slider;

import android.view.View;

import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QualityClickListener implements Function1 {
    public final int variant;
    public final QualitySelectionView view;

    public QualityClickListener(QualitySelectionView qualitySelectionView, int i) {
        this.variant = i;
        this.view = qualitySelectionView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View, and the cast runs before either selection call.
        View it = (View) obj;
        switch (this.variant) {
            case 0:
                QualitySelectionView.selectFhd(this.view, it);
                return Unit.INSTANCE;
            default:
                QualitySelectionView.select2k(this.view, it);
                return Unit.INSTANCE;
        }
    }
}
