/*
 * Callback that ignores its argument and returns a constant: null for kinds 1 and 4, Unit for
 * every other kind. The companion holds one shared instance for each kind from 0 to 5, and the
 * sixth of these reaches the else branch.
 */
package app.settings

class SettingsCallbacks(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> null
            2 -> Unit
            3 -> Unit
            4 -> null
            else -> Unit
        }
    }

    companion object {
        val firstInstance: SettingsCallbacks = SettingsCallbacks(0)
        val secondInstance: SettingsCallbacks = SettingsCallbacks(1)
        val thirdInstance: SettingsCallbacks = SettingsCallbacks(2)
        val fourthInstance: SettingsCallbacks = SettingsCallbacks(3)
        val fifthInstance: SettingsCallbacks = SettingsCallbacks(4)
        val sixthInstance: SettingsCallbacks = SettingsCallbacks(5)
    }
}
