package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.api.MemberCardStyle
import app.navigation.EndpointPair

/** The raffle page's route as the page names it. */
typealias ProductRaffleArgs = app.navigation.ProductRaffle

/** The app's design as the screens read it: [config] is the design of the app config (GarrerexApp) that ApplicationUI provides. */
class AppThemeValues(val config: MemberCardStyle)

object LocalAppTheme {
    val current: AppThemeValues
        @Composable @ReadOnlyComposable get() = AppThemeValues(EndpointPair.primary.current.design)
}
