/*
 * Connection contract: send text, fetch incoming data through a ReceiveContinuation, attach a
 * listener and close.
 */
package app.sync;

import listener.Listener;

public interface SocketConnection {
   void close();

   Object fetch(ReceiveContinuation continuation);

   void send(String message);

   void setListener(Listener listener);
}
