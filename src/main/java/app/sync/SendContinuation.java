package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Both SyncStore fields are kept across the send suspension, together with the label.
 */
public final class SendContinuation extends ContinuationImpl {
   public SyncStore first;
   public SyncStore second;
   public Object result;
   public int label;
   public final SyncStore host;

   public SendContinuation(SyncStore host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resume of the suspended send
      this.label |= Integer.MIN_VALUE;
      // Resume goes through the static send, with host passed explicitly.
      return SyncStore.send(this.host, this);
   }
}
