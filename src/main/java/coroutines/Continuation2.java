package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the hand-kept continuation frames (label/result fields, invokeSuspend re-entering the
 * suspend function): the Kotlin runtime's ContinuationImpl, public to Java.
 */
public abstract class Continuation2 extends ContinuationImpl {

    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }
}
