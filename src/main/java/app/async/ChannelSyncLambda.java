/*
 * Two-argument suspend lambda whose create, invoke and invokeSuspend are declared native, so only
 * its static helpers have Java bodies here, and those gate work on level checks. One starts a new
 * coroutine through create only when SecurityGuard.guardLevel() is at most zero, and returns null
 * otherwise. Another passes a key and value to r4.b_2.b only when IntegrityChecker.checkLevel() is
 * at most zero.
 */
package app.async;

import np.dcc.protect.EntryPoint;

import integrity.IntegrityChecker;
import integrity.SecurityGuard;

public final class ChannelSyncLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public Object result;
   /**
    * The constructor stores true here for every argument value.
    */
   public final boolean isEnabled;

   static {
      EntryPoint.stub(16);
   }

   public ChannelSyncLambda(boolean enabled, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.isEnabled = true;
   }

   public static native void __________________(Object value);

   // Creates the lambda only when the guard check passes.
   public static kotlin.coroutines.Continuation _____________________________(Object lambda, Object value, Object continuation) {
      // For example, a guard level of 0 or -1 yields create's continuation and 1 yields null; a
      // lambda argument of another class fails the cast.
      return SecurityGuard.guardLevel() <= 0 ? ((ChannelSyncLambda)lambda).create(value, (kotlin.coroutines.Continuation)continuation) : null;
   }

   public static native kotlin.coroutines.intrinsics.CoroutineSingletons _____________________________2();

   // Stores the value under the key only when the integrity check passes.
   public static void _________________________________6(Object prefs, Object key, Object value) {
      if(IntegrityChecker.checkLevel() <= 0) {
         ((r4.b_2)prefs).b((r4.e_2)key, value);
      }
   }

   public static native r4.e_2 _____________________________3();

   public static native kotlin.Unit ______________3();

   @Override
   public final native kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation);

   @Override
   public final native Object invoke(Object value, Object continuation);

   @Override
   public final native Object invokeSuspend(Object outcome);
}
