/*
 * Suspended-state frame for EnhanceImageWorker.applyFaceEdits, a Kotlin coroutine ContinuationImpl
 * whose fields can hold a bitmap, a map, a source collection, its iterator, an output list, a
 * destination collection and an index. Together these slots can keep a loop's position while the
 * method is suspended.
 */
package app.ai.edit;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EnhanceImageWorkerSegmentsContinuation extends ContinuationImpl {

    public EnhanceImageWorker receiver;

    public Bitmap bitmap;

    public Map map;

    public Collection collection;

    public Iterator iterator;

    public ArrayList list;

    public Collection destination;

    public int index;

    public Object result;

    public int label;

    public final EnhanceImageWorker enhanceImageWorker;

    public EnhanceImageWorkerSegmentsContinuation(EnhanceImageWorker enhanceImageWorker, ContinuationImpl continuation) {
        super(continuation);
        this.enhanceImageWorker = enhanceImageWorker;
    }

    /**
     * Saves the resumed value, sets the sign bit of label, and re-enters applyFaceEdits with this
     * frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.enhanceImageWorker.applyFaceEdits(null, null, null, 0, this);
    }
}
