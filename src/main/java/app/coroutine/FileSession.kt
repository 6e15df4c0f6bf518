package app.coroutine

import app.io.FileStores
import app.io.Stream
import app.membercard.ui.Origin
import app.util.closeQuietly

/**
 * [Session] backed by an already opened [Stream].
 *
 * @property handle the opened stream, closed together with this session.
 * @param close not used by this session.
 * @property origin the origin reported by this session.
 */
class FileSession(
    private val handle: Stream?,
    close: () -> Unit,
    private val origin: Origin
) : Session() {

    /**
     * Guarded by this session's monitor; once set, [sink] always throws.
     */
    private var closed = false
    override fun getOrigin(): Origin = origin
    override val sink: Stream
        get() {
            synchronized(this@FileSession) {
                if (closed) {
                    // Any access after [close] throws IllegalStateException.
                    error("closed")
                }
                // there is no file to fall back to, so a missing stream fails with a NullPointerException
                return handle
                    ?: FileStores.DEFAULT
                        .open(null!!)
            }
        }

    /**
     * Marks this session as closed and closes its stream.
     */
    override fun close() {
        // Closing under the same lock as [sink] means the stream cannot be handed out once close
        // has started.
        synchronized(this@FileSession) {
            closed = true
            if (handle != null) {
                closeQuietly(handle)
            }
        }
    }
}
