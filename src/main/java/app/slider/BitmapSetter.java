/*
 * Forwards each Bitmap it receives to the held RangeValue: variant 0 sets the primary bitmap and
 * any other variant sets the secondary one, then it returns Unit.
 */
package app.slider;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapSetter implements Function1 {
    public final int variant;
    public final RangeValue rangeValue;

    public BitmapSetter(RangeValue rangeValue, int i) {
        this.variant = i;
        this.rangeValue = rangeValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-Bitmap argument throws in either variant.
        Bitmap bitmap = (Bitmap) obj;
        switch (this.variant) {
            case 0:
                this.rangeValue.setPrimaryBitmap(bitmap);
                return Unit.INSTANCE;
            default:
                this.rangeValue.setSecondaryBitmap(bitmap);
                return Unit.INSTANCE;
        }
    }
}
