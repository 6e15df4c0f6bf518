package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.mypage.MyPageActions

/** The page of a route builder's kind that no screen of the first commit draws: [title] and the way back over [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoutePage(navigator: MyPageActions, title: String, content: @Composable (PaddingValues) -> Unit = {}) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        },
        content = content,
    )
}
