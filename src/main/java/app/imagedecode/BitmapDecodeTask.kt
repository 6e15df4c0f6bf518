/*
 * Decodes one image source into a wrapped bitmap while holding a permit from lock, with
 * HeaderListener configuring the decoder and recording whether the output was scaled down.
 */
package app.imagedecode

import android.graphics.ImageDecoder

import image.WrappedBitmap
import kotlin.jvm.internal.F_2
import request.DecodeOptions
import sync.PermitGate

class BitmapDecodeTask(
    val source: ImageDecoder.Source,
    val resource: AutoCloseable?,
    val request: DecodeOptions,
    val lock: PermitGate,
) : SourceDecoder {

    override suspend fun decode(): DecodedImage {
        lock.acquire()

        // The permit is given back on every path, also when decoding or closing fails.
        try {
            // A null resource is allowed here; otherwise it is closed before the permit is
            // released.
            return resource.use {
                val sizeReduced = F_2(0)
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderListener(this, sizeReduced))
                DecodedImage(WrappedBitmap(bitmap, true), sizeReduced.a)
            }
        } finally {
            lock.release()
        }
    }
}
