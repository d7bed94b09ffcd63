/*
 * A continuation frame for EditorViewModel.s. It keeps s's receiver, pair, counter and label
 * between suspensions. On resume it stores the result in data, sets the top bit of label and calls
 * s again with a null pair.
 */
package app.remove.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Pair;

public final class SuspendResultWrapper extends ContinuationImpl {
    /**
     * labelOf and receiverOf in EditorViewModel read label and receiver from this frame.
     */
    public EditorViewModel receiver;
    public Pair pair;
    public int counter;
    public Object data;
    public int label;
    public final EditorViewModel owner;

    public SuspendResultWrapper(EditorViewModel editorViewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        data = obj;
        label |= 0x80000000;
        return owner.s(null, this);
    }
}
