package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.dispatch.ComposeRuntimeKt
import app.dispatch.asComposable
import app.dispatch.call
import app.node.ComposeNode
import app.support.HashUtils

/** The node's key hash write (Updater.set(Int, block) once the hash is new): HashUtils.applyKeyHash. */
object NodeKeyHash {
    fun <T> setKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) = HashUtils.applyKeyHash(hash, composer, value, block)
}

object NodeSetup {
    /** Sets a new layout node's measure policy and locals; returns the key hash setter for the caller's write. */
    fun applyPolicyAndLocals(nodeCompanion: Any?, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap): Function2<Any, Any, Unit> {
        ComposeRuntimeKt.set(composer, policy, ComposeNode.setMeasurePolicy)
        ComposeRuntimeKt.set(localsComposer, locals, ComposeNode.setLocals)
        return ComposeNode.setKeyHash
    }
}

/** The circle outline icon of the unchecked rows, built on first use. */
object CircleIconCache {
    var circle: ImageVector? = null
}

object EntryOwners {
    /** navigation-compose's NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content) with the composer given. */
    fun Provide(entry: NavBackStackEntry, stateHolder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
        composer.call { entry.LocalOwnersProvider(stateHolder, content.asComposable()) }
}
