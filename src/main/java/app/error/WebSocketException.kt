/*
 * ApiException for WebSocket failures; the close constructor builds its message from the close
 * code and reason.
 */
package app.error

class WebSocketException : ApiException {

  constructor(message: String) : super(message, null)

  constructor(code: Int, reason: String, cause: Throwable?) : super("WebSocket Closed code='$code' reason='$reason'", cause)

  constructor(message: String, cause: Throwable?) : super(message, cause)

}
