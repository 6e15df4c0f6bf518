/*
 * Suspend lambda of one argument that completes at once with the string it was built with and
 * never suspends. invoke builds a fresh copy tied to the given completion and runs that copy's
 * body with Unit.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ConstantLambda extends SuspendLambda implements Function1<Object, Object> {
   public final String value;

   public ConstantLambda(String value, Continuation completion) {
      super(1, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // The new copy keeps value, so every invocation yields the same string.
      return (Continuation)(new ConstantLambda(this.value, completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ConstantLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed incoming result is rethrown here, before value is returned.
      ResultKt.throwOnFailure(result);
      return this.value;
   }
}
