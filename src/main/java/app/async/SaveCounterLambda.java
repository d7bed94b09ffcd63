package app.async;

import ixvelio.app.remove.data.SaveCounter;

public final class SaveCounterLambda extends fn.i_2 implements mn.p_2 {
   public final SaveCounter saveCounter;
   public Object result;


   public SaveCounterLambda(SaveCounter saveCounter, dn.e_2 continuation) {
      super(2, continuation);
      this.saveCounter = saveCounter;
   }

   @Override
   public final dn.e_2 create(Object value, dn.e_2 continuation) {
      SaveCounterLambda lambda = new SaveCounterLambda(this.saveCounter, continuation);
      lambda.result = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SaveCounterLambda)this.create(value, (dn.e_2)continuation)).invokeSuspend(zm.c0_2.a);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      en.a_2 suspended = en.a_2.COROUTINE_SUSPENDED;
      bc.n_2.O(outcome);
      r4.b_2 prefs = (r4.b_2)this.result;
      prefs.b(AppUtils.savingCounterKey, new xi.d_2().f(this.saveCounter));
      return zm.c0_2.a;
   }
}
