package app.ui2

import android.media.AudioTrack
import android.os.Handler
import android.os.Trace

/** Runs one of two tasks picked by [kind]: binding the camera use cases or releasing an audio track. */
class TaskRunnable(
    val function: Any?,
    val viewModel: Any?,
    val state: Any?,
    val viewModel2: Any?,
    val viewModel3: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> CameraBindTask(function, viewModel, state, viewModel2, viewModel3).run()

            else -> {
                val audioTrack = function as AudioTrack
                val listener = viewModel as Qe.c_2?
                val handler = state as Handler
                val trackConfig = viewModel2 as R2.E_2
                val releaseSignal = viewModel3 as B0.z

                // The finally posts to the listener, signals the release and decrements the count
                // even if flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posting is skipped when there is no listener or the handler's thread has
                    // died.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(z8.f_2(1, listener, trackConfig))
                    }
                    releaseSignal.d()
                    // The shared release executor is shut down once no release is pending.
                    synchronized(R2.D_2.m0) {
                        // The decrement happens under the lock, so two concurrent releases cannot
                        // both see zero.
                        if (--R2.D_2.o0 == 0) {
                            R2.D_2.n0.shutdown()
                            R2.D_2.n0 = null
                        }
                    }
                }
            }
        }
    }
}
