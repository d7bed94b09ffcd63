/*
 * Continuation for the static EnhanceVideoViewModel.pollStatus: it records the resumed result,
 * flags label, and calls pollStatus again with the same owner and itself. The state field is never
 * assigned here.
 */
package app.video;

public final class PollStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

	public EnhanceVideoViewModel state;
	public int label;
	public Object result;
	public final EnhanceVideoViewModel owner;

	public PollStatusContinuation(EnhanceVideoViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the call as resumed from a suspension.
		this.label |= Integer.MIN_VALUE;
		return EnhanceVideoViewModel.pollStatus(this.owner, this);
	}
}
