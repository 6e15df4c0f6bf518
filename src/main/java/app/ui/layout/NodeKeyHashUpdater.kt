package app.ui.layout

import androidx.compose.runtime.Composer
import app.support.HashUtils

/** The node's key hash write (HashUtils.applyKeyHash) under another name. */
object NodeKeyHashUpdater {
    fun <T> update(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) = HashUtils.applyKeyHash(hash, composer, value, block)
}
