package app.coroutines

import app.dispatch.asComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

object CoroutineRunner {
    /** runBlocking(context, block) with the block as the compiler passes it, a Function2 (scope, continuation). */
    fun runBlockingIn(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context, block.asComposable<suspend CoroutineScope.() -> Any?>())
}
