/*
 * Suspended-state frame for TextRemovalTool.fetchResultUrl, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextRemovalToolRemoveTextContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TextRemovalTool textRemovalTool;

    public TextRemovalToolRemoveTextContinuation(TextRemovalTool textRemovalTool, ContinuationImpl continuation) {
        super(continuation);
        this.textRemovalTool = textRemovalTool;
    }

    /**
     * Records the resumed value, sets label's sign bit as the resume flag, and re-enters
     * fetchResultUrl with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.textRemovalTool.fetchResultUrl(null, null, this);
    }
}
