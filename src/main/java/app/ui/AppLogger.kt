package app.ui

import android.util.Log

/** Log calls of the app's helpers, with a level check so that a caller can skip building a message. */
object AppLogger {
    fun isLogLevelEnabled(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
