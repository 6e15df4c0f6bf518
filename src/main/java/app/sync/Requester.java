/*
 * One-method contract that runs a query by name with a list of values and completes through the
 * given continuation.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface Requester {
   Object query(String name, List values, Continuation continuation);
}
