// Stand-in for the QR code decoder that the scanner feeds with the camera's frames: the decoder is
// not in the app's sources, and a camera without a device (Robolectric) has no frames. The codes
// that a test or the start command puts here are what the scanner reads, one by one, in order.
package com.garrerex.stub.camera

import java.util.concurrent.ConcurrentLinkedQueue

object QrCodeSource {
    private val codes = ConcurrentLinkedQueue<String>()

    @Volatile
    private var listener: (() -> Unit)? = null

    /** Makes [code] the next code read, as if a QR code holding it came before the camera. */
    fun put(code: String) {
        codes.add(code)
        listener?.invoke()
    }

    /** The next decoded code, or null while no QR code has been read. */
    fun next(): String? = codes.poll()

    /** Calls [onCode] whenever a code waits to be read with [next] (now, if one does); null stops. */
    fun onCodeReady(onCode: (() -> Unit)?) {
        listener = onCode
        if (onCode != null && codes.isNotEmpty()) onCode()
    }
}
