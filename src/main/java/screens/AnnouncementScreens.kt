/*
 * Shows one text announcement from the fields of its AnnouncementText route. A top bar's back
 * arrow asks the navigator's channel to go back, and a scrolling column below it holds the title,
 * the publish time, an optional image and the message. Its functions share the AnnouncementScreens
 * JVM facade with the other files that name it.
 */
@file:JvmName("AnnouncementScreens")
@file:JvmMultifileClass

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.navigation.AnnouncementText
import app.ui.theme.LocalAppTypography
import coil3.compose.AsyncImage

/** One text announcement: its title, publish time, image (when it has one) and message. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(navigator: MyPageActions, route: AnnouncementText) {
    // The inner padding the Scaffold hands to the body goes on the column before the scroll, so
    // the scrolled content starts below the top bar.
    Scaffold(topBar = {
        TopAppBar(title = {}, navigationIcon = {
            IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        })
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(route.title, style = LocalAppTypography.current.body)
            // The publish time is shown exactly as the route carries it, in the smaller caption
            // style.
            Text(route.publishTime, style = LocalAppTypography.current.caption)
            // The image row is left out when imageURL is null; otherwise Coil loads it at full
            // width with 8dp above and below.
            route.imageURL?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) }
            Text(route.message, style = LocalAppTypography.current.body)
        }
    }
}
