package app.async;

public final class TrueEmitLambda extends fn.i_2 implements mn.p_2 {
   public Object result;

   public TrueEmitLambda(dn.e_2 continuation) {
      super(2, continuation);
   }

   @Override
   public final dn.e_2 create(Object obj, dn.e_2 continuation) {
      TrueEmitLambda trueEmitLambdaLambda = new TrueEmitLambda(2, continuation);
      trueEmitLambdaLambda.result = obj;
      return trueEmitLambdaLambda;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((TrueEmitLambda) create(obj, (dn.e_2) obj2)).invokeSuspend(zm.c0_2.a);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
      bc.n_2.O(obj);
      ((r4.b_2) this.result).b(AppUtils.velvaVelTooltipShownKey, Boolean.TRUE);
      return zm.c0_2.a;
   }

   public TrueEmitLambda(int arity, dn.e_2 continuation) {
      super(arity, continuation);
   }
}
