package app.coroutine

import app.request.Request
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Reads a [FetchResult] from [session] in an interruptible blocking call while holding a permit
 * of [step].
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
        // runInterruptible lets cancellation interrupt the blocking read; the permit is held until
        // the read returns, fails or is interrupted.
        runInterruptible {
            session.read(request)
        }
    }
}
