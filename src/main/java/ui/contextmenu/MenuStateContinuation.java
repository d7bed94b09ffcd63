/*
 * Continuation frame that holds a state, the last result and a flag mask. On resume, invokeSuspend
 * stores the result and sets the sign bit of stateMask. It then calls uo.l_2.a with null and this
 * frame.
 */
package ui.contextmenu;

import b2.h0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MenuStateContinuation extends ContinuationImpl {
    public h0_2 state;
    public Object result;
    public int stateMask;

    public MenuStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateMask |= Integer.MIN_VALUE;
        return uo.l_2.a(null, this);
    }
}
