@file:JvmName("ComposerNames")

package B0

import androidx.compose.runtime.CompositionLocal

// Obfuscated names of androidx.compose.runtime's Composer and its members, as compiled code calls them.
typealias p_2 = androidx.compose.runtime.Composer

/** skipping */
fun p_2.E() = skipping

/** skipToGroupEnd() */
fun p_2.R() = skipToGroupEnd()

/** consume(local) */
fun <T> p_2.l(local: CompositionLocal<T>): T = consume(local)
