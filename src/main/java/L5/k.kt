package L5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.O9_2
import app.dispatch.call
import app.ui.formatDate
import kotlin.time.Instant
import n1.W_2

/**
 * A composable lambda of the raffle result (missing in the first commit, written from its caller): kind 21 is the content of
 * the delivery method row (ScreenContentLambda kind 26), [first] an offline-paying winner's result and [second] the uri
 * handler: the pickup window, whose tap opens the store's location.
 */
class k(val kind: Int, val first: Any?, val second: Any?) : we.l {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? =
        (composerArg as B0.p_2).call { (first as O9_2?)?.let { PickupWindow(it, second as W_2) } }
}

@Composable
private fun PickupWindow(result: O9_2, uriHandler: W_2) {
    val setting = result.paymentMethodSetting
    Text(
        "${formatDate(Instant.parse(setting.pickupStartDate!!))} - ${formatDate(Instant.parse(setting.pickupEndDate!!))}",
        Modifier.fillMaxWidth().clickable { setting.locationURL?.let { uriHandler.openUri(it) } }.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}
