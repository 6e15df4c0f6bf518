package app.navigation

import androidx.navigation.PopUpToBuilder

/** The popUpTo options of a tab change: kind 28 saves the state of the popped destinations. */
class PopUpOptions(private val kind: Int) : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
