package shapes;

import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Material's shape drawable with the style values the slider reads back kept in {@link #state}:
 * every setter of those values records what it set there.
 */
public class StyledShapeDrawable extends MaterialShapeDrawable {

    /** The style values last set on the drawable. */
    public static final class State {
        public float elevation;
        public ColorStateList strokeColor;
        public float strokeWidth;
        public ColorStateList fillColor;
    }

    public final State state = new State();

    public StyledShapeDrawable() {
        super();
        state.elevation = getElevation();
        state.strokeColor = getStrokeColor();
        state.strokeWidth = getStrokeWidth();
        state.fillColor = getFillColor();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        if (state != null) {
            state.elevation = elevation;
        }
    }

    @Override
    public void setStrokeColor(ColorStateList strokeColor) {
        super.setStrokeColor(strokeColor);
        if (state != null) {
            state.strokeColor = strokeColor;
        }
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        super.setStrokeWidth(strokeWidth);
        if (state != null) {
            state.strokeWidth = strokeWidth;
        }
    }

    @Override
    public void setFillColor(ColorStateList fillColor) {
        super.setFillColor(fillColor);
        if (state != null) {
            state.fillColor = fillColor;
        }
    }
}
