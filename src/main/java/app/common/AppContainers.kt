package app.common

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/** The app's scrolling list of a screen. */
@Composable
fun AppLazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier, content = content)
}

/** A screen's surface in the app's background colour. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(color = AppColors.background, content = content)
}
