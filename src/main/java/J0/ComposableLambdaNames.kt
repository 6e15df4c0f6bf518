package J0

import app.dispatch.ComposableLambdas

// Obfuscated names of androidx.compose.runtime.internal's composable lambdas.
typealias c_2 = androidx.compose.runtime.internal.ComposableLambda

object d_2 {
    /** rememberComposableLambda(key, tracked = true, block) with the composer given. */
    fun d(key: Int, block: Any, composer: B0.p_2) = ComposableLambdas.create(key, block, composer)
}
