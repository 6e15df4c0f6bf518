package app.showcase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.PointLogEvent
import app.strings.MyPageItemKey

/**
 * One point log (ComposableRouteBuilder kind 15, route PointLogEvent), with the rows of ScreenContentLambda kind 1 (which
 * is compiled form in a merged class that is still out): the title, the points with the point name, when it was made and,
 * when the log has one, when its points expire.
 */
object ShowcaseScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions, pointLog: PointLogEvent) {
        val pointName = EndpointPair.primary.current.design.point.name
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(pointName) },
                    navigationIcon = {
                        IconButton(onClick = { navigator.channel.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding)) {
                DetailRow(MyPageItemKey.PointLogDetailTitleLabel.toString(), pointLog.title)
                DetailRow(pointName, String.format(MyPageItemKey.PointLogDetailPointValue.toString(), pointLog.point, pointName))
                DetailRow(MyPageItemKey.PointLogDetailCreatedAtLabel.toString(), pointLog.createdAt)
                // an empty expiredAt hides the whole row
                if (pointLog.expiredAt.length > 0) {
                    DetailRow(MyPageItemKey.PointLogDetailExpiredAtLabel.toString(), pointLog.expiredAt)
                }
            }
        }
    }

    /** A label over its value. */
    @Composable
    private fun DetailRow(label: String, value: String) {
        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
