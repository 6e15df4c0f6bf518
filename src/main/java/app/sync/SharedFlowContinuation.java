/*
 * Keeps the state of a suspended emit on a SharedFlowSource. result and label are saved here, and
 * invokeSuspend calls emit on upstream again with this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import shared.SharedFlowSource;

public final class SharedFlowContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * The source whose emit is called again on every resume.
    */
   public final SharedFlowSource upstream;

   public SharedFlowContinuation(SharedFlowSource upstream, Continuation completion) {
      super(completion);
      this.upstream = upstream;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resume of the suspended emit
      this.label |= Integer.MIN_VALUE;
      return this.upstream.emit((Object)null, this);
   }
}
