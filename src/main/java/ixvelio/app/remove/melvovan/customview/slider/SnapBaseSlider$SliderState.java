/*
 * Saved view state for SnapBaseSlider holding its range, values, step size and focus flag.
 * writeToParcel writes them after the superclass state in the order valueFrom, valueTo, values,
 * stepSize, then hasFocus as a one-element boolean array. Readers must consume the fields in that
 * same order.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

class SnapBaseSlider$SliderState extends View.BaseSavedState {
    /**
     * Created with argument 1, which sets it apart from the BaseMiddleSlider state creator that
     * uses 0.
     */
    public static final android.os.Parcelable.Creator<SnapBaseSlider$SliderState> CREATOR = new SliderStateCreator(1);
    public float stepSize;
    public float valueFrom;
    public float valueTo;
    public ArrayList values;
    public boolean hasFocus;

    public SnapBaseSlider$SliderState(Parcelable parcelable) {
        super(parcelable);
    }

    public SnapBaseSlider$SliderState(Parcel parcel) {
        super(parcel);
    }

    @Override // android.os.Parcelable, android.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.valueFrom);
        parcel.writeFloat(this.valueTo);
        parcel.writeList(this.values);
        parcel.writeFloat(this.stepSize);
        // Focus is stored as a one-element array, so restoring it means reading an array and
        // taking its first element.
        parcel.writeBooleanArray(new boolean[]{this.hasFocus});
    }
}
