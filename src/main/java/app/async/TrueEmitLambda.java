/*
 * Suspend lambda that marks a tooltip as shown. invoke copies the lambda via create with its
 * argument as result and runs the body at once. The body sets the AppUtils tooltip-shown key to
 * true in the MutablePreferences held in result, and returns Unit without suspending.
 */
package app.async;

public final class TrueEmitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object result;

   public TrueEmitLambda(kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
      // Uses the arity-taking constructor with 2, which matches the one-argument constructor.
      TrueEmitLambda trueEmitLambdaLambda = new TrueEmitLambda(2, continuation);
      trueEmitLambdaLambda.result = obj;
      return trueEmitLambdaLambda;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((TrueEmitLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed outcome is rethrown here, so the preference is never set on failure.
      kotlin.ResultKt.throwOnFailure(obj);
      ((androidx.datastore.preferences.core.MutablePreferences) this.result).set(AppUtils.velvaVelTooltipShownKey, Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
   }

   public TrueEmitLambda(int arity, kotlin.coroutines.Continuation continuation) {
      super(arity, continuation);
   }
}
