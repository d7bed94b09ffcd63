/*
 * Extends BaseMiddleSlider with an anchor value taken once at construction, so the active track
 * runs from that anchor to the current value. When the anchor is at or below valueFrom, the track
 * fills from the start as on an ordinary slider. Most setters follow one pattern: skip if
 * unchanged, update the backing field and its Paint or drawable, then redraw. Changes that affect
 * geometry, such as thumb radius, tick radius and track height, call updateLayout, and label
 * behavior requests layout. Range and step changes set needsUpdate and post an invalidate, leaving
 * recomputation to the base class.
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

import app.misc.d0_2;

import we.MaterialShapeDrawable;

import androidx.core.content.ContextCompat;

public class MiddleSlider extends BaseMiddleSlider {
    /**
     * Fixed after construction. Later setValue calls move the thumb but never move this anchor.
     */
    public final float initialValue;

    public MiddleSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only android:value is requested, so index 0 refers to it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        if (obtainStyledAttributes.hasValue(0)) {
            setValue(obtainStyledAttributes.getFloat(0, 0.0f));
        }
        // Read after the optional setValue, so an XML value becomes the anchor. Without one, the
        // anchor is whatever value the base class started with.
        this.initialValue = getValue();
        // The TypedArray is recycled only after both reads are done.
        obtainStyledAttributes.recycle();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the view to accessibility services as a SeekBar.
        return SeekBar.class.getName();
    }

    /**
     * Returns the normalized start and end of the active track, ordered for the layout direction.
     */
    @Override
    public float[] getActiveRange() {
        float valueFrom = getValueFrom();
        float initial = this.initialValue;
        // Example with range 0..100: an anchor of 0 is at or below valueFrom, so this branch is
        // taken.
        boolean fromStart = initial <= valueFrom;
        if (fromStart) {
            float max = Collections.max(getValues()).floatValue();
            float min = Collections.min(getValues()).floatValue();
            // With one thumb at 30 the start is forced to valueFrom, giving normalize(0) to
            // normalize(30). With several thumbs the track spans the smallest to the largest
            // value.
            if (this.values.size() == 1) {
                min = this.valueFrom;
            }
            float normalize = normalize(min);
            float normalize2 = normalize(max);
            // In RTL the end comes first, so the track is mirrored.
            return isRtl() ? new float[]{normalize2, normalize} : new float[]{normalize, normalize2};
        }
        // Otherwise the active range spans between the initial value and the current value
        List asList = Arrays.asList(Float.valueOf(initial), Float.valueOf(getValue()));
        // Example with range -50..50 and anchor 0: a value of -20 gives min -20 and max 0, so the
        // track lies left of the anchor. A value of 20 gives 0 to 20. Only the first value is
        // considered here.
        float floatValue = ((Float) Collections.max(asList)).floatValue();
        float normalize3 = normalize(((Float) Collections.min(asList)).floatValue());
        float normalize4 = normalize(floatValue);
        return isRtl() ? new float[]{normalize4, normalize3} : new float[]{normalize3, normalize4};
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
        return this.thumbDrawable.a_5.m;
    }

    public int getThumbRadius() {
        return this.thumbRadius;
    }

    public ColorStateList getThumbStrokeColor() {
        return this.thumbDrawable.a_5.d;
    }

    public float getThumbStrokeWidth() {
        return this.thumbDrawable.a_5.j;
    }

    public ColorStateList getThumbTintList() {
        return this.thumbDrawable.a_5.c;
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
        // Only valid while active and inactive tick colors are equal, for example after
        // setTickTintList. Otherwise it throws.
        if (this.tickInactiveTintList.equals(this.tickActiveTintList)) {
            return this.tickActiveTintList;
        }
        throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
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
        // Same rule as getTickTintList, but for the track colors.
        if (this.trackInactiveTintList.equals(this.trackActiveTintList)) {
            return this.trackActiveTintList;
        }
        throw new IllegalStateException("The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
    }

    public int getTrackWidth() {
        return this.trackWidth;
    }

    public float getValue() {
        // The slider's value is the first entry of getValues.
        return ((Float) getValues().get(0)).floatValue();
    }

    public float getValueFrom() {
        return this.valueFrom;
    }

    public float getValueTo() {
        return this.valueTo;
    }

    public void setCustomThumbDrawable(int resId) {
        setCustomThumbDrawable(getResources().getDrawable(resId));
    }

    public void setCustomThumbDrawable(Drawable drawable) {
        // The slider works on a drawable produced from a mutated constant state, not the one
        // passed in. The drawable must provide a constant state for this call to succeed.
        Drawable newDrawable = drawable.mutate().getConstantState().newDrawable();
        attachDrawable(newDrawable);
        this.customThumbDrawable = newDrawable;
        // Clearing thumbDrawables leaves customThumbDrawable as the only thumb drawable set here.
        this.thumbDrawables.clear();
        postInvalidate();
    }

    public void setFocusedThumbIndex(int index) {
        // Index must lie in 0..values.size()-1. With two thumbs, 2 throws.
        if (index < 0 || index >= this.values.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        this.focusedThumbIndex = index;
        // The accessibility helper is moved to the same thumb so focus for the screen reader
        // matches the drawn focus.
        this.accessibilityHelper.focusThumb(index);
        postInvalidate();
    }

    @Override
    public void setHaloRadius(int radius) {
        // Equal radius returns without work.
        if (radius != this.haloRadius) {
            this.haloRadius = radius;
            Drawable background = getBackground();
            // A RippleDrawable background is resized directly. Otherwise the halo is drawn by this
            // view, so a redraw is posted.
            if ((getBackground() instanceof RippleDrawable) && (background instanceof RippleDrawable)) {
                ((RippleDrawable) background).setRadius(this.haloRadius);
            } else {
                postInvalidate();
            }
        }
    }

    public void setHaloRadiusResource(int resId) {
        setHaloRadius(getResources().getDimensionPixelSize(resId));
    }

    @Override
    public void setHaloTintList(ColorStateList colorStateList) {
        // colorStateList must be non-null, since equals is called on it. An equal list is a no-op.
        if (colorStateList.equals(this.haloTintList)) {
            return;
        }
        this.haloTintList = colorStateList;
        Drawable background = getBackground();
        if ((getBackground() instanceof RippleDrawable) && (background instanceof RippleDrawable)) {
            ((RippleDrawable) background).setColor(colorStateList);
            return;
        }
        Paint paint = this.haloPaint;
        paint.setColor(resolveColor(colorStateList));
        // Alpha 63 of 255 draws the halo at roughly a quarter of full opacity. This is set after
        // setColor, which would otherwise set alpha from the color.
        paint.setAlpha(63);
        invalidate();
    }

    @Override
    public void setLabelBehavior(int behavior) {
        if (this.labelBehavior != behavior) {
            this.labelBehavior = behavior;
            // Requests layout instead of only invalidating.
            requestLayout();
        }
    }

    public void setLabelFormatter(LabelFormatter formatter) {
        // Stored without a redraw, so it is not applied until the next draw.
        this.labelFormatter = formatter;
    }

    public void setStepSize(float stepSize) {
        // Only negative step sizes are rejected here. Zero and any positive value pass, whatever
        // the range.
        if (stepSize < 0.0f) {
            StringBuilder sb = new StringBuilder("The stepSize(");
            sb.append(stepSize);
            sb.append(") must be 0, or a factor of the valueFrom(");
            sb.append(this.valueFrom);
            sb.append(")-valueTo(");
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.a_2.g(sb, this.valueTo, ") range"));
        }
        // An unchanged step skips both the needsUpdate flag and the redraw.
        if (this.stepSize != stepSize) {
            this.stepSize = stepSize;
            this.needsUpdate = true;
            postInvalidate();
        }
    }

    @Override
    public void setThumbElevation(float elevation) {
        this.thumbDrawable.l(elevation);
    }

    public void setThumbElevationResource(int resId) {
        setThumbElevation(getResources().getDimension(resId));
    }

    @Override
    public void setThumbRadius(int radius) {
        // Example: a radius of 12 gives the shape a corner size of 12 and bounds of 24 by 24.
        if (radius != this.thumbRadius) {
            this.thumbRadius = radius;
            MaterialShapeDrawable shapeDrawable = this.thumbDrawable;
            d0_2 shapeBuilder = new d0_2(4);
            shapeBuilder.e(this.thumbRadius);
            shapeDrawable.setShapeAppearanceModel(shapeBuilder.b());
            int size = this.thumbRadius * 2;
            shapeDrawable.setBounds(0, 0, size, size);
            // The custom drawable and each per-thumb drawable are attached again so they pick up
            // the new thumb size.
            Drawable drawable = this.customThumbDrawable;
            if (drawable != null) {
                attachDrawable(drawable);
            }
            for (Drawable drawable2 : (List<Drawable>) this.thumbDrawables) {
                attachDrawable(drawable2);
            }
            // Calls updateLayout after the drawables are resized, because the radius changes
            // geometry.
            updateLayout();
        }
    }

    public void setThumbRadiusResource(int resId) {
        setThumbRadius(getResources().getDimensionPixelSize(resId));
    }

    @Override
    public void setThumbStrokeColor(ColorStateList colorStateList) {
        this.thumbDrawable.q(colorStateList);
        postInvalidate();
    }

    public void setThumbStrokeColorResource(int resId) {
        // Resource id 0 is ignored rather than looked up.
        if (resId != 0) {
            setThumbStrokeColor(ContextCompat.getColorStateList(getContext(), resId));
        }
    }

    @Override
    public void setThumbStrokeWidth(float width) {
        this.thumbDrawable.r(width);
        postInvalidate();
    }

    public void setThumbStrokeWidthResource(int resId) {
        // Resource id 0 is ignored here too.
        if (resId != 0) {
            setThumbStrokeWidth(getResources().getDimension(resId));
        }
    }

    public void setThumbTintList(ColorStateList colorStateList) {
        MaterialShapeDrawable shapeDrawable = this.thumbDrawable;
        // Unchanged tint returns early, skipping the invalidate.
        if (colorStateList.equals(shapeDrawable.a_5.c)) {
            return;
        }
        shapeDrawable.m(colorStateList);
        invalidate();
    }

    @Override
    public void setTickActiveRadius(int radius) {
        if (this.tickActiveRadius != radius) {
            this.tickActiveRadius = radius;
            // Stroke width is the diameter, so a radius of 3 gives a 6 px stroke.
            this.tickActivePaint.setStrokeWidth(radius * 2);
            updateLayout();
        }
    }

    @Override
    public void setTickActiveTintList(ColorStateList colorStateList) {
        if (colorStateList.equals(this.tickActiveTintList)) {
            return;
        }
        this.tickActiveTintList = colorStateList;
        this.tickActivePaint.setColor(resolveColor(colorStateList));
        invalidate();
    }

    @Override
    public void setTickInactiveRadius(int radius) {
        if (this.tickInactiveRadius != radius) {
            this.tickInactiveRadius = radius;
            // Mirrors setTickActiveRadius for inactive ticks, also calling updateLayout.
            this.tickInactivePaint.setStrokeWidth(radius * 2);
            updateLayout();
        }
    }

    @Override
    public void setTickInactiveTintList(ColorStateList colorStateList) {
        if (colorStateList.equals(this.tickInactiveTintList)) {
            return;
        }
        this.tickInactiveTintList = colorStateList;
        this.tickInactivePaint.setColor(resolveColor(colorStateList));
        invalidate();
    }

    public void setTickTintList(ColorStateList colorStateList) {
        // Sets inactive then active, so afterwards getTickTintList returns this list without
        // throwing.
        setTickInactiveTintList(colorStateList);
        setTickActiveTintList(colorStateList);
    }

    public void setTickVisible(boolean visible) {
        if (this.tickVisible != visible) {
            this.tickVisible = visible;
            postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(ColorStateList colorStateList) {
        if (colorStateList.equals(this.trackActiveTintList)) {
            return;
        }
        this.trackActiveTintList = colorStateList;
        this.trackActivePaint.setColor(resolveColor(colorStateList));
        invalidate();
    }

    @Override
    public void setTrackHeight(int height) {
        if (this.trackHeight != height) {
            this.trackHeight = height;
            Paint paint = this.trackInactivePaint;
            // Both track paints share the height as stroke width, so active and inactive segments
            // have the same thickness.
            paint.setStrokeWidth(height);
            this.trackActivePaint.setStrokeWidth(this.trackHeight);
            updateLayout();
        }
    }

    @Override
    public void setTrackInactiveTintList(ColorStateList colorStateList) {
        if (colorStateList.equals(this.trackInactiveTintList)) {
            return;
        }
        this.trackInactiveTintList = colorStateList;
        this.trackInactivePaint.setColor(resolveColor(colorStateList));
        invalidate();
    }

    public void setTrackTintList(ColorStateList colorStateList) {
        // After both calls the two track lists are equal, so getTrackTintList no longer throws.
        setTrackInactiveTintList(colorStateList);
        setTrackActiveTintList(colorStateList);
    }

    public void setValue(float value) {
        // Replaces the values with a single value through setValues.
        setValues(Float.valueOf(value));
    }

    public void setValueFrom(float valueFrom) {
        // No check against valueTo happens here. needsUpdate is set and a redraw is posted.
        this.valueFrom = valueFrom;
        this.needsUpdate = true;
        postInvalidate();
    }

    public void setValueTo(float valueTo) {
        // No check against valueFrom happens here either. It marks needsUpdate the same way.
        this.valueTo = valueTo;
        this.needsUpdate = true;
        postInvalidate();
    }
}
