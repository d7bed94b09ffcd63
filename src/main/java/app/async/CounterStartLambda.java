/*
 * Two-argument suspend lambda whose create, invoke and invokeSuspend are declared native, with
 * static helpers that gate on level checks. One returns kotlin.Unit only when
 * IntegrityChecker.checkLevel() is below zero, and null otherwise. Another hands a key and value
 * to r4.b_2.b only when EditorSettings.settingsLevel() is above zero.
 */
package app.async;

import np.dcc.protect.EntryPoint;

import app.remove.viewmodel.EditorSettings;

import integrity.IntegrityChecker;

public final class CounterStartLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final boolean isEnabled;
   public Object result;

   static {
      EntryPoint.stub(18);
   }

   public CounterStartLambda(boolean enabled, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      // The constructor stores true here for every argument value.
      this.isEnabled = true;
   }

   // Yields the unit value only when the integrity check passes.
   public static kotlin.Unit ____________________________________2() {
      // The comparison is strict, so a level of exactly 0 returns null.
      return IntegrityChecker.checkLevel() < 0 ? kotlin.Unit.INSTANCE : null;
   }

   // Stores the value under the key only when the settings check passes.
   public static void ___________________________________3(Object prefs, Object key, Object value) {
      // This gate opens on positive levels, the reverse of the integrity gate above: level 1
      // writes, while 0 or -1 skips.
      if(EditorSettings.settingsLevel() > 0) {
         ((r4.b_2)prefs).b((r4.e_2)key, value);
      }
   }

   public static native kotlin.coroutines.Continuation _________________3(Object lambda, Object value, Object continuation);

   public static native r4.e_2 _________________4();

   public static native kotlin.coroutines.intrinsics.CoroutineSingletons ___________________________();

   public static native void _________________6(Object value);

   @Override
   public final native kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation);

   @Override
   public final native Object invoke(Object value, Object continuation);

   @Override
   public final native Object invokeSuspend(Object outcome);
}
