package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Both SyncStore fields are kept across the receive suspension, together with the label.
 */
public final class ReceiveContinuation extends ContinuationImpl {
   public SyncStore first;
   public SyncStore second;
   public Object result;
   public int label;
   public final SyncStore host;

   public ReceiveContinuation(SyncStore host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resume of the suspended receive
      this.label |= Integer.MIN_VALUE;
      // Resume re-enters receive with only this continuation.
      return this.host.receive(this);
   }
}
