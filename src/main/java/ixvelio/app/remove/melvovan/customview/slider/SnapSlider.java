/*
 * A slider view built on AdjustItemModel that takes its starting value from the android:value XML
 * attribute and keeps it as lastValue. The active track is drawn from that anchor to the current
 * value instead of from the start of the range. The getters expose inherited fields and the thumb
 * drawable's state. Most setters return early when the value is unchanged, copy the new value into
 * the matching Paint or drawable, and then redraw. A color change invalidates, while a change in
 * size refreshes or requests layout. Changes to the range or step only set dirtyConfig and post an
 * invalidate, without checking the value against the other settings.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.google.android.material.slider.LabelFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.android.material.shape.ShapeAppearanceModel;

import shapes.StyledShapeDrawable;

import androidx.core.content.ContextCompat;

public class SnapSlider extends AdjustItemModel {
    /**
     * This is the anchor for getActiveRange. Among the shown code, only the constructor assigns
     * it, so setValue does not move it.
     */
    public float lastValue;

    public SnapSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only the one attribute is requested, so index 0 below refers to android:value.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        if (attributes.hasValue(0)) {
            setValue(attributes.getFloat(0, 0.0f));
        }
        // The snapshot is taken after the optional setValue, so the anchor is the XML value if one
        // was given and the inherited default otherwise.
        this.lastValue = this.getValue();
        attributes.recycle();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SeekBar.class.getName();
    }

    /**
     * Returns the normalized start and end of the active track. If lastValue is at or below
     * valueFrom, the track spans the smallest to the largest thumb value. Otherwise it spans
     * lastValue and the current value, with the lower one first in LTR. For example, with
     * lastValue 30 and value 80, LTR returns {normalizeValue(30), normalizeValue(80)} and RTL
     * returns the reverse.
     */
    @Override
    public float[] getActiveRange() {
        if (lastValue <= this.getValueFrom()) {
            var maxVal = (float) Collections.max(this.getValues());
            var minVal = (float) Collections.min(this.getValues());
            // With one thumb, min and max are the same value, so the start is moved to valueFrom
            // and the track runs from the beginning of the range to the thumb.
            if (this.values.size() == 1) {
                minVal = this.valueFrom;
            }
            var rightPosition = this.normalizeValue(minVal);
            var leftPosition = this.normalizeValue(maxVal);

            // RTL swaps the pair so the larger value's position comes first.
            if (this.isRtl()) {
                return new float[]{leftPosition, rightPosition};
            } else {
                return new float[]{rightPosition, leftPosition};
            }
        } else {
            List<Float> valuesList = Arrays.asList(lastValue, this.getValue());
            var maxVal = (float) Collections.max(valuesList);
            var minVal = (float) Collections.min(valuesList);
            var rightPos = this.normalizeValue(minVal);
            var leftPos = this.normalizeValue(maxVal);

            if (this.isRtl()) {
                return new float[]{leftPos, rightPos};
            } else {
                return new float[]{rightPos, leftPos};
            }
        }

    }

    public int getActiveThumbIndex() {
        return this.activeThumbIndex;
    }

    public int getFocusedThumbIndex() {
        return this.focusedThumbIndex;
    }

    public int getHaloRadius() {
        return this.haloRadius;
    }

    public ColorStateList getHaloTintList() {
        return this.haloTintList;
    }

    public int getLabelBehavior() {
        return this.labelBehavior;
    }

    public float getStepSize() {
        return this.stepSize;
    }

    public float getThumbElevation() {
        return this.thumbDrawable.state.elevation;
    }

    public int getThumbRadius() {
        return this.thumbRadius;
    }

    public ColorStateList getThumbStrokeColor() {
        return this.thumbDrawable.state.strokeColor;
    }

    public float getThumbStrokeWidth() {
        return this.thumbDrawable.state.strokeWidth;
    }

    public ColorStateList getThumbTintList() {
        return this.thumbDrawable.state.fillColor;
    }

    public int getTickActiveRadius() {
        return this.tickActiveRadius;
    }

    public ColorStateList getTickActiveTintList() {
        return this.tickActiveTintList;
    }

    public int getTickInactiveRadius() {
        return this.tickInactiveRadius;
    }

    public ColorStateList getTickInactiveTintList() {
        return this.tickInactiveTintList;
    }

    public ColorStateList getTickTintList() {
        // This only works when both tick colors are equal. Otherwise callers must use the separate
        // active and inactive getters.
        if (this.tickInactiveTintList.equals(this.tickActiveTintList)) {
            return this.tickActiveTintList;
        } else {
            throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
        }
    }

    public ColorStateList getTrackActiveTintList() {
        return this.trackActiveTintList;
    }

    public int getTrackHeight() {
        return this.trackHeight;
    }

    public ColorStateList getTrackInactiveTintList() {
        return this.trackInactiveTintList;
    }

    public int getTrackSidePadding() {
        return this.trackSidePadding;
    }

    public ColorStateList getTrackTintList() {
        // Same rule as getTickTintList, applied to the two track colors.
        if (this.trackInactiveTintList.equals(this.trackActiveTintList)) {
            return this.trackActiveTintList;
        } else {
            throw new IllegalStateException("The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
        }
    }

    public int getTrackWidth() {
        return this.trackWidth;
    }

    public float getValue() {
        // The first thumb is the value. An empty values list makes get(0) throw.
        return this.getValues().get(0);
    }

    public float getValueFrom() {
        return this.valueFrom;
    }

    public float getValueTo() {
        return this.valueTo;
    }

    public void setCustomThumbDrawable(int drawable) {
        this.setCustomThumbDrawable(getResources().getDrawable(drawable));
    }

    public void setCustomThumbDrawable(Drawable drawable) {
        // mutate followed by newDrawable gives the view its own instance rather than the caller's
        // object. The copy's bounds are fitted before it is stored, and the per-thumb list is then
        // emptied so only this drawable stays set.
        var copiedDrawable = drawable.mutate().getConstantState().newDrawable();
        this.adjustThumbBounds(copiedDrawable);
        this.customThumbDrawable = copiedDrawable;
        this.customThumbDrawables.clear();
        this.postInvalidate();
    }

    public void setFocusedThumbIndex(int index) {
        // Valid indices run from 0 to values.size() - 1. The focus helper is moved to the same
        // index before the redraw.
        if (index < 0 || index >= this.values.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        this.focusedThumbIndex = index;
        this.focusHelper.focusThumb(index);
        this.postInvalidate();
    }

    @Override
    public void setHaloRadius(int halfRadius) {
        if (halfRadius != this.haloRadius) {
            this.haloRadius = halfRadius;
            var background = this.getBackground();
            // When the background is a RippleDrawable, the radius goes straight to the ripple.
            // Otherwise the code only posts a redraw.
            if (this.getBackground() instanceof RippleDrawable &&
                    background instanceof RippleDrawable) {
                var ripple = (RippleDrawable) background;
                ripple.setRadius(this.haloRadius);
            } else {
                this.postInvalidate();
            }

        }
    }

    public void setHaloRadiusResource(int halfRadiusRes) {
        this.setHaloRadius(this.getResources().getDimensionPixelSize(halfRadiusRes));
    }

    @Override
    public void setHaloTintList(ColorStateList list) {
        if (!list.equals(this.haloTintList)) {
            this.haloTintList = list;
            var background = this.getBackground();
            if (this.getBackground() instanceof RippleDrawable &&
                    background instanceof RippleDrawable) {
                var ripple = (RippleDrawable) background;
                // The ripple takes the whole ColorStateList. The fallback Paint needs one color,
                // resolved for the current state.
                ripple.setColor(list);
            } else {
                Paint haloPaint = this.haloPaint;
                haloPaint.setColor(this.getColorForState(list));
                // Alpha must be set after setColor because setColor also replaces alpha. 63 out of
                // 255 is roughly a quarter of full opacity.
                haloPaint.setAlpha(63);
                this.invalidate();
            }

        }
    }

    @Override
    public void setLabelBehavior(int isVisibility) {
        if (this.labelBehavior != isVisibility) {
            this.labelBehavior = isVisibility;
            // This change requests layout rather than only a redraw.
            this.requestLayout();
        }
    }

    public void setLabelFormatter(LabelFormatter formatter) {
        this.labelFormatter = formatter;
    }

    public void setStepSize(float stepSize) {
        // Negative steps are rejected, zero is accepted, and a step equal to the current one does
        // nothing. Whether the step divides the range is not checked here, even though the message
        // says so.
        if (stepSize < 0.0f) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.a_2.g(
                            new StringBuilder("The stepSize(")
                                    .append(stepSize)
                                    .append(") must be 0, or a factor of the valueFrom(")
                                    .append(this.valueFrom)
                                    .append(")-valueTo("),
                            this.valueTo,
                            ") range")
            );
        } else {
            if (this.stepSize != stepSize) {
                this.stepSize = stepSize;
                this.dirtyConfig = true;
                this.postInvalidate();
            }

        }
    }

    @Override
    public void setThumbElevation(float elevation) {
        this.thumbDrawable.setElevation(elevation);
    }

    public void setThumbElevationResource(int elevationRes) {
        this.setThumbElevation(this.getResources().getDimension(elevationRes));
    }

    @Override
    public void setThumbRadius(int halfRadius) {
        if (halfRadius != this.thumbRadius) {
            this.thumbRadius = halfRadius;
            StyledShapeDrawable thumbShape = this.thumbDrawable;
            var shapeBinding = ShapeAppearanceModel.builder();
            // Corner size equals the radius and the bounds are 2r square, so the thumb is round.
            // For example, radius 12 gives corners of 12 and bounds of 24 by 24.
            shapeBinding.setAllCornerSizes(this.thumbRadius);
            thumbShape.setShapeAppearanceModel(
                    shapeBinding.build()
            );
            var width = this.thumbRadius * 2;
            thumbShape.setBounds(0, 0, width, width);
            var customDrawable = this.customThumbDrawable;
            // Custom thumb drawables, whether the shared one or per-thumb ones, are refitted to
            // the new radius before layout is refreshed.
            if (customDrawable != null) {
                this.adjustThumbBounds(customDrawable);
            }

            for (Drawable drawable : (List<Drawable>) this.customThumbDrawables) {
                this.adjustThumbBounds(drawable);
            }
            this.refreshLayout();
        }
    }

    public void setThumbRadiusResource(int halfRadiusRes) {
        this.setThumbRadius(this.getResources().getDimensionPixelSize(halfRadiusRes));
    }

    @Override
    public void setThumbStrokeColor(ColorStateList list) {
        this.thumbDrawable.setStrokeColor(list);
        this.postInvalidate();
    }

    public void setThumbStrokeColorResource(int colorRes) {
        // A resource id of 0 is ignored rather than resolved.
        if (colorRes != 0) {
            this.setThumbStrokeColor(ContextCompat.getColorStateList(this.getContext(), colorRes));
        }

    }

    @Override
    public void setThumbStrokeWidth(float width) {
        this.thumbDrawable.setStrokeWidth(width);
        this.postInvalidate();
    }

    public void setThumbStrokeWidthResource(int widthRes) {
        if (widthRes != 0) {
            this.setThumbStrokeWidth(this.getResources().getDimension(widthRes));
        }

    }

    public void setThumbTintList(ColorStateList list) {
        StyledShapeDrawable thumbDrawable = this.thumbDrawable;
        if (!list.equals(thumbDrawable.state.fillColor)) {
            thumbDrawable.setFillColor(list);
            this.invalidate();
        }

    }

    @Override
    public void setTickActiveRadius(int radius) {
        if (this.tickActiveRadius != radius) {
            this.tickActiveRadius = radius;
            // The stroke width is the diameter, so radius 3 draws ticks with a 6 px stroke. The
            // inactive setter below follows the same rule.
            this.activeTicksPaint.setStrokeWidth((float) (this.tickActiveRadius * 2));
            this.refreshLayout();
        }
    }

    @Override
    public void setTickActiveTintList(ColorStateList tint) {
        if (!tint.equals(this.tickActiveTintList)) {
            this.tickActiveTintList = tint;
            this.activeTicksPaint.setColor(this.getColorForState(tint));
            this.invalidate();
        }
    }

    @Override
    public void setTickInactiveRadius(int radius) {
        if (this.tickInactiveRadius != radius) {
            this.tickInactiveRadius = radius;
            this.inactiveTicksPaint.setStrokeWidth((float) (this.tickInactiveRadius * 2));
            this.refreshLayout();
        }
    }

    @Override
    public void setTickInactiveTintList(ColorStateList tint) {
        if (!tint.equals(this.tickInactiveTintList)) {
            this.tickInactiveTintList = tint;
            this.inactiveTicksPaint.setColor(this.getColorForState(tint));
            this.invalidate();
        }
    }

    public void setTickTintList(ColorStateList tint) {
        this.setTickInactiveTintList(tint);
        this.setTickActiveTintList(tint);
    }

    public void setTickVisible(boolean visible) {
        if (this.tickVisible != visible) {
            this.tickVisible = visible;
            this.postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(ColorStateList tint) {
        if (!tint.equals(this.trackActiveTintList)) {
            this.trackActiveTintList = tint;
            this.activeTrackPaint.setColor(this.getColorForState(tint));
            this.invalidate();
        }
    }

    @Override
    public void setTrackHeight(int height) {
        if (this.trackHeight != height) {
            this.trackHeight = height;
            // Both track paints share one stroke width, so the active and inactive parts always
            // have the same height.
            this.inactiveTrackPaint.setStrokeWidth((float) this.trackHeight);
            this.activeTrackPaint.setStrokeWidth((float) this.trackHeight);
            this.refreshLayout();
        }
    }

    @Override
    public void setTrackInactiveTintList(ColorStateList tint) {
        if (!tint.equals(this.trackInactiveTintList)) {
            this.trackInactiveTintList = tint;
            this.inactiveTrackPaint.setColor(this.getColorForState(tint));
            this.invalidate();
        }
    }

    public void setTrackTintList(ColorStateList tint) {
        this.setTrackInactiveTintList(tint);
        this.setTrackActiveTintList(tint);
    }

    public void setValue(float value) {
        // Goes through setValues with the one value and leaves lastValue unchanged, so the active
        // range keeps its original anchor.
        this.setValues(value);
    }

    public void setValueFrom(float from) {
        // The value is not checked against valueTo or the step here. dirtyConfig and the posted
        // invalidate are the only follow-up.
        this.valueFrom = from;
        this.dirtyConfig = true;
        this.postInvalidate();
    }

    public void setValueTo(float to) {
        this.valueTo = to;
        this.dirtyConfig = true;
        this.postInvalidate();
    }
}
