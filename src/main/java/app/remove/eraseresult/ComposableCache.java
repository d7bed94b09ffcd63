package app.remove.eraseresult;

public abstract class ComposableCache {
    public static final e1.d_2 closeIconLambda = new e1.d_2(2096723197, ComposableLambdaHolder.ZERO, false);
    public static final e1.d_2 secondLambda = new e1.d_2(1259472190, TryNowButtonContent.tryNowButton, false);
}
