/*
 * Keeps the resume state for an emit on a FlowCollector. invokeSuspend records the incoming
 * result, marks label, then calls upstream.emit again, passing itself as the continuation.
 */
package app.sync;

import flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectOnceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * The collector that is re-entered on every resume.
    */
   public final FlowCollector upstream;

   public CollectOnceContinuation(FlowCollector upstream, Continuation completion) {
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
