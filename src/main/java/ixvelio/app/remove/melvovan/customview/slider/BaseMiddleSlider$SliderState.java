/*
 * Saved view state for BaseMiddleSlider holding its range, values, step size and focus flag.
 * writeToParcel writes them after the superclass state in a fixed order: valueFrom, valueTo,
 * values, stepSize, then hasFocus as a one-element boolean array. Whatever reads this parcel must
 * use the same order.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

class BaseMiddleSlider$SliderState extends View.BaseSavedState {
    /**
     * The creator is built with argument 0, which distinguishes it from the SnapBaseSlider state
     * creator that uses 1.
     */
    public static final Parcelable.Creator<BaseMiddleSlider$SliderState> CREATOR = new SliderStateCreator(0);
    public float stepSize;
    public float valueFrom;
    public float valueTo;
    public ArrayList values;
    public boolean hasFocus;

    public BaseMiddleSlider$SliderState(Parcelable parcelable) {
        super(parcelable);
    }

    public BaseMiddleSlider$SliderState(Parcel parcel) {
        super(parcel);
    }

    @Override // android.os.Parcelable, android.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.valueFrom);
        parcel.writeFloat(this.valueTo);
        parcel.writeList(this.values);
        parcel.writeFloat(this.stepSize);
        // The boolean is wrapped in a one-element array, so the reader must read an array and take
        // element 0.
        parcel.writeBooleanArray(new boolean[]{this.hasFocus});
    }
}
