package app.async;

import androidx.fragment.app._________;

import np.dcc.protect.EntryPoint;

public final class SaveSessionCollector extends fn.i_2 implements mn.p_2 {
   public final boolean isEnabled;
   public Object result;

   static {
      EntryPoint.stub(23);
   }

   public SaveSessionCollector(boolean enabled, dn.e_2 continuation) {
      super(2, continuation);
      this.isEnabled = true;
   }

   public static native void _00O000oO(Object value);

   public static native en.a_2 ___________________3();

   // Stores the value under the key only when the guard check passes.
   public static void _________________________________2(Object prefs, Object key, Object value) {
      if(_________._00O000oO() > 0) {
         ((r4.b_2)prefs).b((r4.e_2)key, value);
      }
   }

   public static native zm.c0_2 _________________3();

   public static native r4.e_2 _________________6();

   public static native dn.e_2 ______________3(Object lambda, Object value, Object continuation);

   @Override
   public final native dn.e_2 create(Object value, dn.e_2 continuation);

   @Override
   public final native Object invoke(Object value, Object continuation);

   @Override
   public final native Object invokeSuspend(Object outcome);
}
