@file:JvmName("ComposerNames")

package B0

import androidx.compose.runtime.CompositionLocal

// Obfuscated names of androidx.compose.runtime's Composer and its members, as compiled code calls them.
typealias p_2 = androidx.compose.runtime.Composer

/** changed(value) */
fun p_2.g(value: Any?) = changed(value)

/** skipping */
fun p_2.E() = skipping

/** changed(Int) */
fun p_2.e(value: Int) = changed(value)

/** skipToGroupEnd() */
fun p_2.R() = skipToGroupEnd()

/** consume(local) */
fun <T> p_2.l(local: CompositionLocal<T>): T = consume(local)

/** startReplaceGroup(key) */
fun p_2.X(key: Int) = startReplaceGroup(key)

/** compoundKeyHash */
val p_2.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
fun p_2.n() = currentCompositionLocalMap

/** startReusableNode() */
fun p_2.b0() = startReusableNode()

/** inserting */
val p_2.O: Boolean get() = inserting

/** createNode(factory) */
fun <T> p_2.m(factory: () -> T) = createNode(factory)

/** useNode() */
fun p_2.k0() = useNode()

/** rememberedValue() */
fun p_2.N(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun p_2.h0(value: Any?) = updateRememberedValue(value)

/** The end of a node (true) or of a replace group (false). */
fun p_2.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Composer.Empty, what rememberedValue() gives for an unfilled slot. */
object l {
    val a: Any? = androidx.compose.runtime.Composer.Empty
}

/** Updater.set(value, block) with the composer given. */
object d_2 {
    fun <T, V> X(composer: p_2, value: V, block: T.(V) -> Unit) = app.dispatch.ComposeRuntimeKt.set(composer, value, block)
}

typealias f0_2<T> = androidx.compose.runtime.MutableState<T>
