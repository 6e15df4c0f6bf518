/*
 * Keeps the state of a suspended HostScope.resolve call. store and lookupKey save its arguments
 * across suspension, label tracks where it stopped, and invokeSuspend re-enters resolve on host
 * with this object and null arguments.
 */
package app.sync;

import host.HostScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lookup.LookupKey;
import store.StoreSpec;

public final class StoreQueryContinuation extends ContinuationImpl {
   public StoreSpec store;
   public LookupKey lookupKey;
   public Object result;
   public int label;
   public final HostScope host;

   public StoreQueryContinuation(HostScope host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resume of the suspended query
      this.label |= Integer.MIN_VALUE;
      return this.host.resolve((StoreSpec)null, (LookupKey)null, this);
   }
}
