/*
 * Copies up to a limit of bytes from a Ktor read channel into a blocking writable channel and
 * returns how many were written. The count lives in a LongRef that CopyWriter shares, and the loop
 * reads it to know when to stop.
 */
package app.membercard.ui

import app.common.readBufferBytes
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.availableForRead
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

// Ktor's ByteReadChannel.copyTo, filed beside CartUsePointPage; moved out of CartScreens.kt unchanged.

@OptIn(InternalAPI::class)
suspend fun ByteReadChannel.copyTo(channel: WritableByteChannel, limit: Long): Long {
    require(limit >= 0L) { "Limit shouldn't be negative: $limit" }
    if (channel is SelectableChannel && !channel.isBlocking) {
        throw IllegalArgumentException("Non-blocking channels are not supported")
    }
    // A channel that is already closed rethrows its close cause, or else returns 0 without writing
    // anything.
    if (isClosedForRead) {
        closedCause?.let { throw it }
        return 0
    }
    val copied = Ref.LongRef()
    val writeTask = CopyWriter(limit, copied, channel)

    // A limit of 0 skips the loop entirely and returns 0.
    while (copied.element < limit) {
        if (availableForRead > 0) {
            readBufferBytes(readBuffer, writeTask)
        } else {
            // Wait for at least one byte, then drain whatever has arrived.
            this.awaitContent(1)
            if (availableForRead > 0) {
                readBufferBytes(readBuffer, writeTask)
            }
        }
        // Stops once the channel closes, even if the limit has not been reached.
        if (isClosedForRead) break
    }
    // A close cause that appears during the copy is thrown instead of returning a partial count.
    closedCause?.let { throw it }
    return copied.element
}
