package app.remove.eraseresult;

public abstract class ComposableCacheAlt {
    public static final e1.d_2 closeIconLambdaAlt = new e1.d_2(-1370810487, ComposableLambdaHolder.ONE, false);
    public static final e1.d_2 secondLambdaAlt = new e1.d_2(-1251678070, TryNowButtonContent.tryNowButtonAlt, false);
}
