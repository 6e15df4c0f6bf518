/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key, so a coroutine
 * context that holds it receives uncaught failures on behalf of its BitmapLoader.
 */
package app.session;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final BitmapLoader owner;

   public LoadExceptionHandler(BitmapLoader owner) {
      super(CoroutineExceptionHandler.Key);
      this.owner = owner;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      // Only dereferences owner; the exception is neither inspected nor rethrown.
      this.owner.getClass();
   }
}
