package filters;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * GPUImage's vignette around the image centre, in black, with its start and end radii and their
 * uniform locations as the fields the layer editor's adjust slider sets (AdjustmentSliderListener).
 */
public class VignetteAdjustment extends GPUImageFilter {
    public float vignetteStart = 0.3f;
    public int vignetteStartLocation;
    public float vignetteEnd = 0.75f;
    public int vignetteEndLocation;
    private int centerLocation;
    private int colorLocation;

    public VignetteAdjustment() {
        super(NO_FILTER_VERTEX_SHADER, GPUImageVignetteFilter.VIGNETTING_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteCenter");
        colorLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteColor");
        vignetteStartLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteEnd");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setPoint(centerLocation, new PointF(0.5f, 0.5f));
        setFloatVec3(colorLocation, new float[]{0.0f, 0.0f, 0.0f});
        setFloat(vignetteStart, vignetteStartLocation);
        setFloat(vignetteEnd, vignetteEndLocation);
    }

    /** Sets the float uniform at {@code location}. */
    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
