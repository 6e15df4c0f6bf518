/*
 * Keeps the state of a suspended SyncStore.loadHeaders call. store and the LinkedHashMap of
 * headers save its locals, label tracks the suspension point, and invokeSuspend re-enters
 * loadHeaders on host with this object.
 */
package app.sync;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeadersContinuation extends ContinuationImpl {
   public SyncStore store;
   public LinkedHashMap headers;
   public Object result;
   public int label;
   public final SyncStore host;

   public HeadersContinuation(SyncStore host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resume of the suspended load
      this.label |= Integer.MIN_VALUE;
      return this.host.loadHeaders(this);
   }
}
