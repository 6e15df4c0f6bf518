package app.modifier

/** The empty Modifier (its companion) as the compiled form names it. */
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
