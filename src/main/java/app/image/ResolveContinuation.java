package app.image;

public final class ResolveContinuation extends fn.c_2 {
    public final AppConfig owner;
    public int state;
    public AppConfig resolver;
    public pi.c_2 source;
    public Object result;

    public ResolveContinuation(AppConfig owner, fn.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.resolve(this);
    }
}
