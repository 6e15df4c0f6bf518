@file:JvmName("ComposeBridges")

package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.structuralEqualityPolicy

// Compiled-form names of androidx.compose.runtime.
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerCompanion = androidx.compose.runtime.Composer.Companion
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Composer.Empty, the marker of a slot not yet remembered. */
object ComposerDefaults {
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under the name ComposerCompanion.empty. */
val ComposerCompanion.empty: Any get() = androidx.compose.runtime.Composer.Empty

object MutationPolicy {
    val standard: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeRuntimeKt {
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** collectAsState(initial, context) of [flow] with the composer given: a state that takes each value the flow sends. */
    fun <T> produceState(flow: Flow<T>, initial: T, context: CoroutineContext, composer: Composer, changed: Int, default: Int): MutableState<T> =
        composer.call {
            val state = remember(flow) { androidx.compose.runtime.mutableStateOf(initial) }
            LaunchedEffect(flow, context) { withContext(context) { flow.collect { state.value = it } } }
            state
        }

    /** Updater<T>.set: writes [value] into the node when it is new or differs from the slot's value. */
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}

/** endReplaceableGroup(true) closes a node (endNode), endReplaceableGroup(false) a replaceable group. */
fun Composer.endReplaceableGroup(node: Boolean) = if (node) endNode() else endReplaceableGroup()

/** end(true) is endReplaceableGroup(true), end(false) endReplaceableGroup(false). */
fun Composer.end(node: Boolean) = endReplaceableGroup(node)

fun Composer.currentCompositionLocalScope() = currentCompositionLocalMap

fun Composer.currentCompositionLocalMap() = currentCompositionLocalMap

/** The Java getter of Composer.skipping under its two spellings. */
fun Composer.getSkipping() = skipping

fun Composer.isSkipping() = skipping

/** scope.updateBlock = block is ScopeUpdateScope.updateScope(block). */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)

/** ComposableLambdaKt.rememberComposableLambda(key, tracked = true, block) with the composer given. */
object ComposableLambdas {
    fun create(key: Int, block: Any, composer: Composer) = composableLambda(composer, key, true, block)
}

/**
 * Calls the composable [block] with an explicit [composer]: a composable lambda is a Function2
 * (Composer, changed) at run time. A Unit lambda gets a restart group of its own (composableLambdaInstance);
 * a lambda with a value does not, so its state reads belong to the caller's scope.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(changed: Int = 0, block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, changed)

/**
 * An unchecked cast to a composable function type. Kotlin's own `as` to a function type checks the arity
 * (TypeIntrinsics): a ComposableLambdaImpl reports arity 2 (its first FunctionN), so `as @Composable (A) -> Unit`
 * (Function3) throws ClassCastException. The erased cast leaves only the JVM checkcast, which passes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asComposable(): T = this as T
