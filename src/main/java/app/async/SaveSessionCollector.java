/*
 * Two-argument suspend lambda whose create, invoke and invokeSuspend are declared native. The one
 * static helper with a Java body passes a key and value to r4.b_2.b only when
 * _________._00O000oO() is above zero, and does nothing otherwise.
 */
package app.async;

import androidx.fragment.app._________;

import np.dcc.protect.EntryPoint;

public final class SaveSessionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final boolean isEnabled;
   public Object result;

   static {
      EntryPoint.stub(23);
   }

   public SaveSessionCollector(boolean enabled, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      // The constructor stores true here for every argument value.
      this.isEnabled = true;
   }

   public static native void _00O000oO(Object value);

   public static native kotlin.coroutines.intrinsics.CoroutineSingletons ___________________3();

   // Stores the value under the key only when the guard check passes.
   public static void _________________________________2(Object prefs, Object key, Object value) {
      // Only strictly positive levels pass: 1 writes, while 0 or -1 skips.
      if(_________._00O000oO() > 0) {
         ((r4.b_2)prefs).b((r4.e_2)key, value);
      }
   }

   public static native kotlin.Unit _________________3();

   public static native r4.e_2 _________________6();

   public static native kotlin.coroutines.Continuation ______________3(Object lambda, Object value, Object continuation);

   @Override
   public final native kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation);

   @Override
   public final native Object invoke(Object value, Object continuation);

   @Override
   public final native Object invokeSuspend(Object outcome);
}
