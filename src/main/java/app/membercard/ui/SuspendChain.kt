package app.membercard.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.storage.DataUpdater
import app.storage.Migration

/**
 * Applies [migrations] through [updater], then runs the cleanups they registered.
 * Every cleanup runs even if an earlier one fails; the first failure is rethrown
 * with the later ones added as suppressed exceptions.
 */
suspend fun <T> applyMigrations(migrations: List<Migration<T>>, updater: DataUpdater<T>) {
    val cleanUps = ArrayList<suspend () -> Unit>()
    updater.updateData { startingData ->
        var data = startingData
        for (migration in migrations) {
            // Each migration sees the previous one's output, so list order matters. Only
            // migrations that actually ran register a cleanup.
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        data
    }

    var failure: Throwable? = null
    // Cleanups run only after updateData returns, never inside the update block.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (e: Throwable) {
            val current = failure
            if (current == null) {
                failure = e
            } else {
                current.addSuppressed(e)
            }
        }
    }
    failure?.let { throw it }
}

/**
 * Zero rotation returns the modifier unchanged, so no graphics layer is added.
 */
fun Modifier.withOptionalRotation(degrees: Float): Modifier =
    if (degrees != 0f) this.graphicsLayer(rotationZ = degrees) else this
