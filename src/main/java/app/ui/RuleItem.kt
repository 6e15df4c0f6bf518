/*
 * Renders one toggle row per interest condition, keeping the switch's value in local Compose state
 * seeded from the node. A tap launches the mutation in the composition's coroutine scope, and only
 * the server's answer writes back to that state, so the row shows no value the server has not
 * returned.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.NodeWithRule
import app.api.UpdateCustomerInterestConditionMutation
import app.mypage.MyPageActions
import app.ui.theme.appTypography
import kotlinx.coroutines.launch
import schema.UpdateShopifySegmentCustomerInterestConditionInput
import timber.log.Timber

/**
 * One interest condition of the customer: the rule's name and a switch. Switching sends
 * UpdateCustomerInterestCondition; the switch then shows what the server stored, and stays as it
 * was when the request fails.
 */
@Composable
fun RuleItem(handler: MyPageActions, item: NodeWithRule) {
    // Keyed on item, so a new NodeWithRule resets the switch to its isEnabled, while the same item
    // keeps the local value across recompositions.
    var isEnabled by remember(item) { mutableStateOf(item.isEnabled) }
    val scope = rememberCoroutineScope()
    Row(
        Modifier.fillMaxWidth()
            .toggleable(isEnabled, role = Role.Switch) { checked ->
                scope.launch {
                    try {
                        val input = UpdateShopifySegmentCustomerInterestConditionInput(item.id, checked)
                        // The switch takes the stored value from the response, not checked:
                        // tapping it on while the server keeps false leaves it off.
                        isEnabled = handler.client.mutation(UpdateCustomerInterestConditionMutation(input)).execute().dataOrThrow()
                            .updateShopifySegmentCustomerInterestCondition.segmentCustomerInterestCondition.isEnabled
                    } catch (e: Exception) {
                        // A failure, including dataOrThrow finding no data, is only logged,
                        // leaving isEnabled as it was.
                        Timber.e(e, "UpdateCustomerInterestCondition failed")
                    }
                }
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.rule.name, Modifier.weight(1f), style = appTypography().body)
        // onCheckedChange is null so taps go to the row's toggleable and the Switch only displays
        // the value.
        Switch(checked = isEnabled, onCheckedChange = null)
    }
    HorizontalDivider()
}
