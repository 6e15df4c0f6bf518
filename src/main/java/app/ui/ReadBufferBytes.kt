package app.ui

import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import java.nio.ByteBuffer

// kotlinx-io's own code (UnsafeBufferOperations on Buffer and Segment internals), filed in ProfileFormKt.kt;
// it stays out of the build, as it reads members that kotlinx-io keeps internal.

@OptIn(InternalIoApi::class)
@PublishedApi
internal fun Source.readBufferBytes(block: (ByteBuffer) -> Unit) {
    // Only the head segment of the buffer is handed to the block, so the source must hold at least
    // one byte; an empty source fails here with IllegalArgumentException.
    require(!buffer.exhausted()) { "Buffer is empty" }
    val available = buffer.head

    val start = available!!.pos
    val left = available.limit - start
    // The wrapped view starts at the segment's read position, so the block sees exactly the unread
    // bytes of this segment and no more.
    val byteBuffer = ByteBuffer.wrap(available.data, start, left)

    block(byteBuffer)

    // Position counts from the segment start, not from zero; e.g. pos 10 and a final position of
    // 25 means 15 bytes were consumed.
    val read = byteBuffer.position() - start
    when {
        read == 0 -> return
        read < 0 -> error("Returned negative read bytes count")
        read > available.size -> error("Returned too many bytes")
    }

    // Consumed bytes are dropped from the source only after the block returns, so the block must
    // not read the source itself.
    buffer.skip(read.toLong())
}
