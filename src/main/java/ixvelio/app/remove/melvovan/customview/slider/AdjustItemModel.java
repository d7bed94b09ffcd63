/*
 * A View whose slider state sits in package fields shared by onDraw, onTouchEvent and the setters.
 * The constructor reads stepSize, valueFrom and valueTo from the layout, converts fixed dp sizes
 * to pixels and styles the paints once. setValues and drags both change the values list and report
 * through dispatchValueChange; the next redraw maps each value onto the track with normalizeValue.
 * Saved state carries the range, step, values and focus, and listener calls cast this to
 * SnapSlider, so every instance must be one.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.slider.LabelFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shapes.StyledShapeDrawable;

/**
 * The slider base of {@link SnapSlider} (its saved state is {@link SnapBaseSlider$SliderState}),
 * written from SnapSlider and the menus that use it: a horizontal track between valueFrom and
 * valueTo with one thumb per value. Dragging a thumb moves its value (snapped to stepSize when
 * that is above 0) and tells every change listener; letting go tells every touch listener.
 * The subclass supplies the style setters and may move the active part of the track
 * ({@link #getActiveRange}).
 */
public abstract class AdjustItemModel extends View {

    /** Told of every value change, with whether the user made it. */
    public interface OnChangeListener {
        /**
         * setValues calls this once per stored value with fromUser false; a drag calls it with
         * true, and only when the thumb's value actually changes.
         */
        void onValueChange(SnapSlider slider, float value, boolean fromUser);
    }

    /** Told when the user lets go of the thumb. */
    public interface OnTouchListener {
        void onStopTrackingTouch(SnapSlider slider);
    }

    /** Moves keyboard and accessibility focus onto a thumb. */
    final class FocusHelper {
        void focusThumb(int index) {
            // Requests focus only when the view is not focused yet; the redraw then shows the halo
            // that onDraw draws on focusedThumbIndex while the view is focused.
            if (!isFocused()) {
                requestFocus();
            }
            invalidate();
        }
    }

    /**
     * Both lists are iterated over copies, so a listener may add or remove listeners during its
     * own callback.
     */
    public final List<OnChangeListener> changeListeners = new ArrayList<>();
    public final List<OnTouchListener> touchListeners = new ArrayList<>();

    /**
     * Never empty: the constructor adds valueFrom and setValues rejects an empty list. setValues
     * stores the values sorted ascending; a drag replaces one entry in place.
     */
    ArrayList<Float> values = new ArrayList<>();
    float valueFrom;
    float valueTo;
    /**
     * 0 means no snapping and no ticks; above 0, drags round to valueFrom plus a whole number of
     * steps.
     */
    float stepSize;
    /**
     * -1 while no drag is in progress; ACTION_DOWN sets it to the nearest thumb, and UP or CANCEL
     * resets it.
     */
    int activeThumbIndex = -1;
    int focusedThumbIndex;
    int haloRadius;
    ColorStateList haloTintList;
    int labelBehavior;
    LabelFormatter labelFormatter;
    final StyledShapeDrawable thumbDrawable = new StyledShapeDrawable();
    int thumbRadius;
    /**
     * onDraw picks a thumb by index from customThumbDrawables, then falls back to this single
     * drawable, then to thumbDrawable.
     */
    Drawable customThumbDrawable;
    final List<Drawable> customThumbDrawables = new ArrayList<>();
    int tickActiveRadius;
    int tickInactiveRadius;
    ColorStateList tickActiveTintList;
    ColorStateList tickInactiveTintList;
    boolean tickVisible = true;
    ColorStateList trackActiveTintList;
    ColorStateList trackInactiveTintList;
    int trackHeight;
    /**
     * The larger of the thumb and halo radius on each side, so a thumb or halo at either end of
     * the track stays inside the view.
     */
    int trackSidePadding;
    int trackWidth;
    boolean dirtyConfig;
    final FocusHelper focusHelper = new FocusHelper();
    final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint activeTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint inactiveTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint activeTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint inactiveTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdjustItemModel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float density = getResources().getDisplayMetrics().density;
        // The indices read below are positions in this array: 0 is stepSize, 1 valueFrom, 2
        // valueTo; the defaults give a 0 to 1 range with step 0.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                new int[]{android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo});
        valueFrom = attributes.getFloat(1, 0.0f);
        valueTo = attributes.getFloat(2, 1.0f);
        stepSize = attributes.getFloat(0, 0.0f);
        attributes.recycle();
        values.add(valueFrom);

        // Each size is dp times density; at density 2 the track is 8 px, the thumb radius 20 and
        // the halo radius 40, so trackSidePadding becomes 40.
        trackHeight = Math.round(4 * density);
        thumbRadius = Math.round(10 * density);
        haloRadius = Math.round(20 * density);
        tickActiveRadius = Math.round(1 * density);
        tickInactiveRadius = tickActiveRadius;
        trackActiveTintList = ColorStateList.valueOf(Color.BLACK);
        trackInactiveTintList = ColorStateList.valueOf(Color.LTGRAY);
        tickActiveTintList = ColorStateList.valueOf(Color.WHITE);
        tickInactiveTintList = ColorStateList.valueOf(Color.GRAY);
        haloTintList = ColorStateList.valueOf(Color.BLACK);

        for (Paint track : new Paint[]{activeTrackPaint, inactiveTrackPaint}) {
            track.setStyle(Paint.Style.STROKE);
            track.setStrokeCap(Paint.Cap.ROUND);
            track.setStrokeWidth(trackHeight);
        }
        activeTrackPaint.setColor(getColorForState(trackActiveTintList));
        inactiveTrackPaint.setColor(getColorForState(trackInactiveTintList));
        for (Paint ticks : new Paint[]{activeTicksPaint, inactiveTicksPaint}) {
            ticks.setStyle(Paint.Style.STROKE);
            ticks.setStrokeCap(Paint.Cap.ROUND);
            // A stroke twice tickActiveRadius wide with round caps turns drawPoint into a dot of
            // that radius; inactive ticks use the same width.
            ticks.setStrokeWidth(tickActiveRadius * 2);
        }
        activeTicksPaint.setColor(getColorForState(tickActiveTintList));
        inactiveTicksPaint.setColor(getColorForState(tickInactiveTintList));
        haloPaint.setStyle(Paint.Style.FILL);
        haloPaint.setColor(getColorForState(haloTintList));
        haloPaint.setAlpha(63);

        // Corners equal to the radius on a square twice the radius wide make a circle; the bounds
        // sit at the origin and onDraw translates to each thumb.
        thumbDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(thumbRadius).build());
        thumbDrawable.setFillColor(ColorStateList.valueOf(Color.BLACK));
        thumbDrawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);
        trackSidePadding = Math.max(thumbRadius, haloRadius);
        setFocusable(true);
        setClickable(true);
    }

    /** Adds a change listener. */
    public void a(OnChangeListener listener) {
        // There is no duplicate check, so a listener added twice is called twice per change.
        changeListeners.add(listener);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public void setValues(Float... newValues) {
        ArrayList<Float> list = new ArrayList<>();
        Collections.addAll(list, newValues);
        setValues(list);
    }

    /**
     * Sorts a copy, so setValues(0.8f, 0.2f) stores [0.2, 0.8] and then tells listeners 0.2, then
     * 0.8; a null element makes the sort throw.
     */
    public void setValues(List<Float> newValues) {
        if (newValues.isEmpty()) {
            throw new IllegalArgumentException("At least one value must be set");
        }
        ArrayList<Float> sorted = new ArrayList<>(newValues);
        Collections.sort(sorted);
        // An unchanged sorted list returns before any listener call, focus reset or redraw.
        if (sorted.equals(values)) {
            return;
        }
        values = sorted;
        dirtyConfig = true;
        focusedThumbIndex = 0;
        for (Float value : values) {
            dispatchValueChange(value, false);
        }
        postInvalidate();
    }

    /** The start and end of the active track, each 0..1 along the track. */
    public float[] getActiveRange() {
        // With one value, the active part runs from valueFrom to that value; with several, it runs
        // from the smallest to the largest. Example: range 0..10 with values [4] gives [0.0, 0.4];
        // under RTL, normalizeValue gives 1.0 and 0.6, and the swap returns [0.6, 1.0].
        float max = Collections.max(values);
        float min = values.size() == 1 ? valueFrom : Collections.min(values);
        float start = normalizeValue(min);
        float end = normalizeValue(max);
        return isRtl() ? new float[]{end, start} : new float[]{start, end};
    }

    public abstract void setHaloRadius(int radius);

    public abstract void setHaloTintList(ColorStateList tint);

    public abstract void setLabelBehavior(int labelBehavior);

    public abstract void setThumbElevation(float elevation);

    public abstract void setThumbRadius(int radius);

    public abstract void setThumbStrokeColor(ColorStateList color);

    public abstract void setThumbStrokeWidth(float width);

    public abstract void setTickActiveRadius(int radius);

    public abstract void setTickActiveTintList(ColorStateList tint);

    public abstract void setTickInactiveRadius(int radius);

    public abstract void setTickInactiveTintList(ColorStateList tint);

    public abstract void setTrackActiveTintList(ColorStateList tint);

    public abstract void setTrackHeight(int height);

    public abstract void setTrackInactiveTintList(ColorStateList tint);

    /** The value's place along the track, 0..1 from its start (the right end under RTL). */
    float normalizeValue(float value) {
        float range = valueTo - valueFrom;
        // A zero range maps every value to 0 instead of dividing by zero; range -1..1 maps 0 to
        // 0.5.
        float normalized = range == 0.0f ? 0.0f : (value - valueFrom) / range;
        return isRtl() ? 1.0f - normalized : normalized;
    }

    boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    int getColorForState(ColorStateList list) {
        return list.getColorForState(getDrawableState(), list.getDefaultColor());
    }

    /** Scales a custom thumb into the thumb's diameter, keeping its proportions. */
    void adjustThumbBounds(Drawable drawable) {
        int diameter = thumbRadius * 2;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A drawable with no intrinsic size fills the square; otherwise 40x20 with thumbRadius 10
        // is scaled by 0.5 to 20x10.
        if (width <= 0 && height <= 0) {
            drawable.setBounds(0, 0, diameter, diameter);
        } else {
            float scale = (float) diameter / Math.max(width, height);
            drawable.setBounds(0, 0, (int) (width * scale), (int) (height * scale));
        }
    }

    /** Re-measures after a change of thumb, halo, tick or track size. */
    void refreshLayout() {
        // Recomputed here because onSizeChanged runs only when the size changes; requestLayout
        // lets onMeasure apply a new height.
        trackSidePadding = Math.max(thumbRadius, haloRadius);
        trackWidth = Math.max(getWidth() - trackSidePadding * 2, 0);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the larger of the halo or thumb diameter and the track height, plus
        // padding, and is forced EXACTLY so the parent's height spec is ignored; at density 2 that
        // is 80 plus padding.
        int height = Math.max(Math.max(haloRadius, thumbRadius) * 2, trackHeight)
                + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        trackWidth = Math.max(width - trackSidePadding * 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dirtyConfig = false;
        // top is the vertical centre of the area inside the padding; the track, ticks, halos and
        // thumbs are all centred on it.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f;
        float left = trackSidePadding;
        float right = trackSidePadding + trackWidth;
        canvas.drawLine(left, top, right, top, inactiveTrackPaint);
        float[] activeRange = getActiveRange();
        // min and max undo the RTL swap from getActiveRange, so the start is always left of the
        // end.
        float activeStart = left + Math.min(activeRange[0], activeRange[1]) * trackWidth;
        float activeEnd = left + Math.max(activeRange[0], activeRange[1]) * trackWidth;
        canvas.drawLine(activeStart, top, activeEnd, top, activeTrackPaint);

        float range = valueTo - valueFrom;
        if (tickVisible && stepSize > 0.0f && range > 0.0f) {
            // Truncated step count: range 1 with step 0.25 gives 4 intervals and 5 ticks, both
            // ends included.
            int count = (int) (range / stepSize);
            // Ticks closer than their own width would merge into a line, so none are drawn then.
            if (count > 0 && trackWidth / (float) count > tickActiveRadius * 4) {
                for (int i = 0; i <= count; i++) {
                    float x = left + i * trackWidth / (float) count;
                    boolean active = x >= activeStart && x <= activeEnd;
                    canvas.drawPoint(x, top, active ? activeTicksPaint : inactiveTicksPaint);
                }
            }
        }

        for (int i = 0; i < values.size(); i++) {
            float x = left + normalizeValue(values.get(i)) * trackWidth;
            // The halo marks the dragged thumb, or the focused one while the view has focus.
            if (i == activeThumbIndex || (i == focusedThumbIndex && isFocused())) {
                canvas.drawCircle(x, top, haloRadius, haloPaint);
            }
            Drawable thumb = i < customThumbDrawables.size() ? customThumbDrawables.get(i) : customThumbDrawable;
            if (thumb == null) {
                thumb = thumbDrawable;
            }
            int save = canvas.save();
            canvas.translate(x - thumb.getBounds().width() / 2.0f, top - thumb.getBounds().height() / 2.0f);
            thumb.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view, or a track with no width, declines the event; this also keeps the
        // division below away from zero.
        if (!isEnabled() || trackWidth <= 0) {
            return false;
        }
        // Example: trackSidePadding 40, trackWidth 400 and x 140 give 0.25; range 0..10 turns that
        // into 2.5, and step 1 rounds it to 3.
        float position = (event.getX() - trackSidePadding) / trackWidth;
        position = Math.max(0.0f, Math.min(1.0f, position));
        if (isRtl()) {
            position = 1.0f - position;
        }
        float value = valueFrom + position * (valueTo - valueFrom);
        if (stepSize > 0.0f) {
            value = valueFrom + Math.round((value - valueFrom) / stepSize) * stepSize;
            // Rounding can pass an end, so the value is clamped: range 0..10 with step 4 rounds 10
            // to 12, which is clamped back to 10; min and max also allow valueTo below valueFrom.
            value = Math.max(Math.min(valueFrom, valueTo), Math.min(Math.max(valueFrom, valueTo), value));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // The pressed thumb also becomes the focused one, so its halo stays after release
                // while the view has focus.
                activeThumbIndex = closestThumb(value);
                focusedThumbIndex = activeThumbIndex;
                setPressed(true);
                moveActiveThumb(value);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (activeThumbIndex != -1) {
                    moveActiveThumb(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Only UP moves the thumb to the release point; CANCEL keeps the last value set by
                // MOVE.
                if (activeThumbIndex != -1 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveActiveThumb(value);
                }
                activeThumbIndex = -1;
                setPressed(false);
                for (OnTouchListener listener : new ArrayList<>(touchListeners)) {
                    listener.onStopTrackingTouch((SnapSlider) this);
                }
                invalidate();
                return true;
            }
            default:
                return false;
        }
    }

    private int closestThumb(float value) {
        int closest = 0;
        for (int i = 1; i < values.size(); i++) {
            // Strict less-than while scanning from index 0, so on equal distance the earlier thumb
            // is kept.
            if (Math.abs(values.get(i) - value) < Math.abs(values.get(closest) - value)) {
                closest = i;
            }
        }
        return closest;
    }

    private void moveActiveThumb(float value) {
        // The Float is unboxed and compared numerically; an unchanged value, as when a move stays
        // within one step, skips the listeners and the redraw.
        if (values.get(activeThumbIndex) == value) {
            return;
        }
        values.set(activeThumbIndex, value);
        dispatchValueChange(value, true);
        invalidate();
    }

    private void dispatchValueChange(float value, boolean fromUser) {
        for (OnChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange((SnapSlider) this, value, fromUser);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SnapBaseSlider$SliderState state = new SnapBaseSlider$SliderState(super.onSaveInstanceState());
        state.valueFrom = valueFrom;
        state.valueTo = valueTo;
        state.values = new ArrayList<>(values);
        state.stepSize = stepSize;
        state.hasFocus = hasFocus();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SnapBaseSlider$SliderState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SnapBaseSlider$SliderState state = (SnapBaseSlider$SliderState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        // Range and step are set before setValues, so its listener calls already see the restored
        // range.
        valueFrom = state.valueFrom;
        valueTo = state.valueTo;
        stepSize = state.stepSize;
        ArrayList<Float> restored = new ArrayList<>();
        for (Object value : state.values) {
            restored.add((Float) value);
        }
        // Goes through setValues, so a list equal to the current one notifies nobody; any other
        // list tells every listener each value with fromUser false and resets focus to thumb 0.
        setValues(restored);
        if (state.hasFocus) {
            requestFocus();
        }
    }
}
