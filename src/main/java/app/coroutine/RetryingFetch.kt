package app.coroutine

import app.request.Request
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Reads a [FetchResult] from [session] in an interruptible blocking call while holding a permit
 * of [step]; a read that fails with an [IOException] is tried again up to [retries] times.
 *
 * @property request the request passed to the session.
 * @property step limits how many reads run at the same time.
 */
class RetryingFetch(
    private val session: Session,
    private val request: Request,
    private val step: Semaphore,
    private val retries: Int,
) {

    /**
     * Fetches the configured request w/o blocking the calling coroutine's thread.
     */
    suspend fun fetch(): FetchResult = step.withPermit {
        // runInterruptible lets cancellation interrupt the blocking read on the IO dispatcher; the
        // permit is held until the last read returns, fails or is interrupted.
        repeat(retries) {
            try {
                return@withPermit runInterruptible(Dispatchers.IO) { session.read(request) }
            } catch (e: IOException) {
                // tried again while retries are left
            }
        }
        runInterruptible(Dispatchers.IO) {
            session.read(request)
        }
    }
}
