/*
 * Suspend lambda of one argument whose body does nothing and completes at once with null. create
 * makes a fresh arity-1 instance for the given completion, and invoke runs that instance's body
 * with Unit.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class EmptyAction extends SuspendLambda implements Function1<Object, Object> {
   @Override
   public final Continuation create(Continuation completion) {
      return (Continuation)(new EmptyAction(1, completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((EmptyAction)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed incoming result is rethrown here; otherwise the body returns null.
      ResultKt.throwOnFailure(result);
      return null;
   }

   public EmptyAction(int arity, Continuation completion) {
      super(arity, completion);
   }
}
