/*
 * Draws one store as a tappable row: an optional 48dp image, then a column with the name and
 * optional office hours. The tap goes to OfflineStoreAction, which is given this store and the
 * handler.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.StoreLocation
import app.mypage.MyPageActions
import app.actions.OfflineStoreAction
import app.ui.theme.appTypography
import coil3.compose.AsyncImage

/**
 * One store row of a list (LazyListItemRenderer kind 7): its image, name and office hours; a tap opens
 * the store (route OfflineStore), ActionTask kind 16.
 */
@Composable
fun StoreLocationItem(handler: MyPageActions, item: StoreLocation) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = OfflineStoreAction(item, handler)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A store without an image gets no 48dp box, so its text starts at the row's left padding.
        item.image?.let { AsyncImage(model = it.url.value, contentDescription = null, modifier = Modifier.size(48.dp)) }
        Column(Modifier.padding(horizontal = 8.dp)) {
            Text(item.name)
            // With no officeHour, the column shows only the name.
            item.officeHour?.let { Text(it, style = appTypography().caption) }
        }
    }
}
