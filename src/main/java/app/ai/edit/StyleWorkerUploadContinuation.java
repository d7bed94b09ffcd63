/*
 * Suspended-state frame for StyleWorker.runStyleJob, a Kotlin coroutine ContinuationImpl with
 * slots for a receiver, a MultipartBody.Part, its Companion and a String.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StyleWorkerUploadContinuation extends ContinuationImpl {

    public StyleWorker receiver;

    public okhttp3.MultipartBody.Part requestBody;

    public okhttp3.MultipartBody.Part.Companion item;

    public String text;

    public Object result;

    public int label;

    public final StyleWorker styleWorker;

    public StyleWorkerUploadContinuation(StyleWorker styleWorker, ContinuationImpl continuation) {
        super(continuation);
        this.styleWorker = styleWorker;
    }

    /**
     * Keeps the resumed value, sets the sign bit of label as the resume flag, and re-enters
     * runStyleJob with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.styleWorker.runStyleJob(null, null, this);
    }
}
