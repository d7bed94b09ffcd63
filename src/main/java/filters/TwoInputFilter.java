package filters;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * GPUImage's two-input filter as the app's blend filters use it: the program and the second
 * image are read as fields, and a uniform is set as (value, location). Written from its callers
 * (app.ai.skin.SkinToneBlendFilter, SoftLightBlendFilter, app.ai.edit.AiSkinTool) over the library
 * class.
 */
public class TwoInputFilter extends GPUImageTwoInputFilter {
    /** The GL program, known once the filter is initialised. */
    public int program;
    /** The second input image. */
    public Bitmap bitmap;
    /** The blend strength; the subclass sets it at its uniform once initialised. */
    public float intensity = 1.0f;

    public TwoInputFilter(String fragmentShader) {
        super(fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.program = getProgram();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        super.setBitmap(bitmap);
    }

    /** Sets the float uniform at [location]. */
    public void setFloat(float value, int location) {
        setFloat(location, value);
    }

    /**
     * Sets the blend strength, the float uniform at [location]. Before the filter is initialised the
     * location is not known yet: the strength is kept and set when the subclass initialises.
     */
    public void setIntensity(float value, int location) {
        this.intensity = value;
        if (isInitialized()) {
            setFloat(location, value);
        }
    }
}
