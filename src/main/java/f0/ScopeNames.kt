/*
 * Gives short alias names to foundation-layout's RowScope, BoxScope, ColumnScope and PaddingValues
 * types.
 */
package f0

// Obfuscated names of androidx.compose.foundation.layout's scopes.
typealias A0_2 = androidx.compose.foundation.layout.RowScope
typealias v_2 = androidx.compose.foundation.layout.BoxScope
typealias B_2 = androidx.compose.foundation.layout.ColumnScope
typealias t0 = androidx.compose.foundation.layout.PaddingValues
