package app.flow

import app.sync.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** collectFlowAsState's initial value: the flow's first value (the second argument is the compiler's continuation slot). */
class CollectFlowLambda(private val flow: Flow<*>, unused: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = flow.first()
}
