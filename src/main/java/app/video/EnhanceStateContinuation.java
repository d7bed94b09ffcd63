package app.video;

/**
 * Resumes uploadVideo on the owner with a null body argument, passing itself to hold the state.
 */
public final class EnhanceStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

	public EnhanceVideoViewModel2 state;
	public int label;
	public Object result;
	public final EnhanceVideoViewModel2 owner;

	public EnhanceStateContinuation(EnhanceVideoViewModel2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the call as resumed from a suspension.
		this.label |= Integer.MIN_VALUE;
		return this.owner.uploadVideo(null, this);
	}
}
