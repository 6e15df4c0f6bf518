/*
 * Shows the customer's notification settings: a fetch keyed on a retry counter loads the customer
 * from the network into remembered state, and the screen shows a loading indicator, then the list
 * or a retry view. The push row keeps a local copy of its switch that only the server's reply
 * changes.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.NotificationSettingData
import app.api.NotificationSettingQuery
import app.api.PushSetting
import app.api.UpdatePushSettingMutation
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.mypage.MyPageActions
import app.strings.MyPageItemKey
import app.dispatch.asComposable
import app.settings.SectionHeaderItem
import app.ui.theme.appTypography
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.launch
import schema.UpdatePushSettingInput
import timber.log.Timber

/**
 * The notification settings (route NotificationSetting): the customer's push setting and, below
 * it, the interest conditions, each a RuleItem. Always read from the network, since the switches
 * change the server's copy. A guest sees the headers only.
 */
object NotificationScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) {
        // Stays null after loading when there is no mobile app or no customer; the list then has
        // the title and headers only.
        var customer by remember { mutableStateOf<NotificationSettingData.Customer?>(null) }
        var loaded by remember { mutableStateOf(false) }
        var failed by remember { mutableStateOf(false) }
        // Bumped only by retry, rerunning the effect.
        var attempt by remember { mutableIntStateOf(0) }
        LaunchedEffect(attempt) {
            try {
                // NetworkOnly makes each visit and each retry show the server's current settings
                // rather than a cached copy.
                customer = navigator.client.query(NotificationSettingQuery()).fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute().dataOrThrow().viewer.application.mobileApp?.customer
                // Set only on success. A null customer still counts as loaded.
                loaded = true
            } catch (e: Exception) {
                Timber.e(e, "GarrerexNotificationSetting failed")
                failed = true
            }
        }
        when {
            // loaded is checked first. Once it is true, the list shows, and failed is never set
            // again during that run.
            loaded -> LazyColumn(Modifier.fillMaxSize()) {
                item { Text(MyPageItemKey.NotificationSettingTitle.toString(), Modifier.padding(16.dp), style = appTypography().body) }
                item(content = SectionHeaderItem.pushHeaderInstance.asComposable())
                // The push row needs the customer's setting, so a guest gets none.
                customer?.let { item { PushSettingItem(navigator, it.pushSetting) } }
                item(content = SectionHeaderItem.interestHeaderInstance.asComposable())
                // Rows are keyed by condition id, so each row's state follows its condition when
                // the list changes.
                items(customer?.segmentCustomerInterestConditions?.nodes.orEmpty(), key = { it.id }) { RuleItem(navigator, it) }
            }
            // Resets the flag and bumps attempt; the loading indicator shows until the new fetch
            // ends.
            failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
            else -> LoadingIndicator()
        }
    }
}

/** The push switch: sends UpdatePushSetting and then shows what the server stored. */
@Composable
private fun PushSettingItem(navigator: MyPageActions, setting: PushSetting) {
    // Keyed on setting, so a reloaded setting replaces the local value; until then the value
    // changes only by the server's reply.
    var isEnabled by remember(setting) { mutableStateOf(setting.isEnabled) }
    val scope = rememberCoroutineScope()
    Row(
        Modifier.fillMaxWidth()
            .toggleable(isEnabled, role = Role.Switch) { checked ->
                scope.launch {
                    try {
                        isEnabled = navigator.client.mutation(UpdatePushSettingMutation(UpdatePushSettingInput(checked))).execute().dataOrThrow()
                            .updatePushSetting.pushSetting.isEnabled
                    } catch (e: Exception) {
                        Timber.e(e, "UpdatePushSetting failed")
                    }
                }
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(MyPageItemKey.CustomerNotificationSettingPushNotificationEnabled.toString(), Modifier.weight(1f), style = appTypography().body)
        // With a null onCheckedChange the switch only displays the value; the row's toggleable
        // takes the taps and announces the switch role.
        Switch(checked = isEnabled, onCheckedChange = null)
    }
    HorizontalDivider()
}
