/*
 * Two-argument suspend lambda whose create, invoke and invokeSuspend are declared native, and
 * whose Java-bodied static helpers gate on level checks. One starts a coroutine through create
 * only when _________._00O000oO() is zero or more, and returns null otherwise. Another passes a
 * key and value to r4.b_2.c, not b, only when IntegrityChecker.checkLevel() is below zero.
 */
package app.async;

import androidx.fragment.app._________;

import np.dcc.protect.EntryPoint;

import integrity.IntegrityChecker;

public final class OffsetUnlockLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   private static final short[] short_;
   public final boolean isEnabled;
   public Object result;

   static {
      EntryPoint.stub(17);
      // Filled once during class initialization, after the EntryPoint.stub(17) call.
      short_ = new short[]{589, 591, 594, 578, 584, 590, 600, 591};
   }

   public OffsetUnlockLambda(boolean enabled, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      // The constructor stores true here for every argument value.
      this.isEnabled = true;
   }

   // Creates the lambda only when the guard check passes.
   public static kotlin.coroutines.Continuation _____________________________(Object lambda, Object value, Object continuation) {
      // Levels 0 and 1 both pass this gate; only negative levels return null.
      return _________._00O000oO() >= 0 ? ((OffsetUnlockLambda)lambda).create(value, (kotlin.coroutines.Continuation)continuation) : null;
   }

   public static native kotlin.coroutines.intrinsics.CoroutineSingletons ______________________________3();

   // Applies the value to the key only when the integrity check passes.
   public static void _________________________________3(Object prefs, Object key, Object value) {
      // The comparison is strict, so a level of 0 skips the call.
      if(IntegrityChecker.checkLevel() < 0) {
         ((r4.b_2)prefs).c((r4.e_2)key, value);
      }
   }

   public static native void ____________________________2(Object value);

   public static native short[] _________________________________4();

   public static native kotlin.Unit _________________5();

   @Override
   public final native kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation);

   @Override
   public final native Object invoke(Object value, Object continuation);

   @Override
   public final native Object invokeSuspend(Object outcome);
}
