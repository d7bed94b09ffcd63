/*
 * Suspended-state frame for SkyTool.composeWithBackground, a Kotlin coroutine ContinuationImpl
 * with slots for a receiver, two bitmaps, two floats and an int step.
 */
package app.ai.edit;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SkyToolCombineBitmapsContinuation extends ContinuationImpl {

    public SkyTool receiver;

    public Bitmap bitmap;

    public Bitmap secondBitmap;

    public float value;

    public float otherValue;

    public int step;

    public Object result;

    public int label;

    public final SkyTool skyTool;

    public SkyToolCombineBitmapsContinuation(SkyTool skyTool, ContinuationImpl continuation) {
        super(continuation);
        this.skyTool = skyTool;
    }

    /**
     * Records the resumed value, sets the sign bit of label as the resume flag, and re-enters
     * composeWithBackground with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.skyTool.composeWithBackground(null, null, this);
    }
}
