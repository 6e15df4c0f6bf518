package T2

import androidx.compose.runtime.Composer
import app.support.HashUtils

/** The node's key hash write (HashUtils.applyKeyHash) under its obfuscated name. */
object v_2 {
    fun <T> v(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) = HashUtils.applyKeyHash(hash, composer, value, block)
}
