package filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A GPUImage filter driven by one float uniform, as the layer editor's adjust sliders set it
 * (AdjustmentSliderListener): the uniform's {@link #value} and its {@link #valueLocation} are
 * fields, and a uniform is set as (value, location). Written from those callers.
 */
public class ValueAdjustment extends GPUImageFilter {
    private final String uniformName;
    /** The uniform's value, applied again whenever the filter is (re)initialised. */
    public float value;
    /** The uniform's location in the program, known once the filter is initialised. */
    public int valueLocation;

    public ValueAdjustment(String fragmentShader, String uniformName, float value) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
        this.uniformName = uniformName;
        this.value = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), uniformName);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(value, valueLocation);
    }

    /** Sets the float uniform at {@code location}. */
    public void setFloat(float value, int location) {
        setFloat(location, value);
    }
}
