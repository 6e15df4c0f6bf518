package Qf

import kotlinx.coroutines.CoroutineScope

// Obfuscated names of kotlinx.coroutines, as compiled code calls them.

object G_2 {
    /** coroutineScope(block): runs [block] and the coroutines it launches, and returns once all are done. */
    suspend fun <R> j(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)
}
