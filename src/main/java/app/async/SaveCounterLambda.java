/*
 * Suspend lambda that records a SaveCounter into the object it is invoked with. invoke clones the
 * lambda through create, storing that object in result, then runs the body at once. The body casts
 * result to r4.b_2 and calls b with AppUtils.savingCounterKey and the value of new
 * xi.d_2().f(saveCounter). It never suspends and returns Unit.
 */
package app.async;

import ixvelio.app.remove.data.SaveCounter;

public final class SaveCounterLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final SaveCounter saveCounter;
   public Object result;


   public SaveCounterLambda(SaveCounter saveCounter, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.saveCounter = saveCounter;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // A fresh copy keeps the same saveCounter but its own result, so the template instance is
      // never altered.
      SaveCounterLambda lambda = new SaveCounterLambda(this.saveCounter, continuation);
      lambda.result = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SaveCounterLambda)this.create(value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(outcome);
      r4.b_2 prefs = (r4.b_2)this.result;
      prefs.b(AppUtils.savingCounterKey, new xi.d_2().f(this.saveCounter));
      return kotlin.Unit.INSTANCE;
   }
}
