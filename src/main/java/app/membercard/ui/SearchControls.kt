package app.membercard.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.api.SearchQuery
import app.result.QueryResult
import com.apollographql.apollo.ApolloClient

/** The arrow at the end of a row that opens more. */
val TrailingArrowIcon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

/** An icon in the current content colour. */
@Composable
fun AppIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) {
    Icon(icon, contentDescription, modifier)
}

/** The switch of a setting row. */
@Composable
fun SwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}

/** The search page's filters (searchProductFilters), fetched while in composition. */
@Composable
fun rememberSearchResults(client: ApolloClient, query: SearchQuery): QueryResult<SearchQuery.Data> = rememberQuery(client, query)
