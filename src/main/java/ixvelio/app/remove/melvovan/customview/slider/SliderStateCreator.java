/*
 * Rebuilds a slider's saved state from a Parcel, picking the state class by the kind fixed at
 * construction: kind 0 gives BaseMiddleSlider$SliderState, and any other kind gives
 * SnapBaseSlider$SliderState. Both branches read the same fields in the same order after the
 * state's own constructor has read its part, and newArray makes the same choice.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SliderStateCreator implements Parcelable.Creator {
    public final int kind;

    public SliderStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // The reads go in this order: valueFrom, valueTo, the values list, stepSize, then
                // a boolean array whose first element is the focus flag. The writer must use the
                // same order, and it must write a non-empty boolean array, or index 0 fails.
                var state = new BaseMiddleSlider$SliderState(parcel);
                state.valueFrom = parcel.readFloat();
                state.valueTo = parcel.readFloat();
                state.values = new ArrayList();
                parcel.readList(state.values, Float.class.getClassLoader());
                state.stepSize = parcel.readFloat();
                state.hasFocus = parcel.createBooleanArray()[0];
                return state;
            }
        }
        // Every kind other than 0 falls through to here, so an unknown kind silently restores the
        // SnapBaseSlider state.
        var value = new SnapBaseSlider$SliderState(parcel);
        value.valueFrom = parcel.readFloat();
        value.valueTo = parcel.readFloat();
        value.values = new ArrayList();
        parcel.readList(value.values, Float.class.getClassLoader());
        value.stepSize = parcel.readFloat();
        value.hasFocus = parcel.createBooleanArray()[0];
        return value;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: {
                return new BaseMiddleSlider$SliderState[size];
            }
        }
        return new SnapBaseSlider$SliderState[size];
    }
}
