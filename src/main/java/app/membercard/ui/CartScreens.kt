/*
 * Shows a cart page where the customer sees approved points and the points already applied, types
 * an amount to use, and can cancel an applied amount. A network-only query supplies the customer
 * data. Each successful use-point mutation bumps a reload counter, which relaunches that query so
 * the labels and the cancel button follow the new discount. A failed mutation marks the input
 * field as an error, and a failed query leaves the body empty under the top bar.
 */
@file:JvmName("CartScreens")
@file:OptIn(ExperimentalMaterial3Api::class)
package app.membercard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.analytics.PageView
import app.analytics.trackPageView
import app.api.GarrerexCartPageData
import app.api.GarrerexCartPageQuery as CartQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.cart.UsePointMutation
import app.mypage.MyPageActions
import app.navigation.EndpointPair.primary as LocalMobileApp
import app.strings.MyPageItemKey
import app.ui.compose.appliedPointsLabel
import app.ui.compose.approvedPointsLabel
import kotlinx.coroutines.launch
import model.AppliedPoint
import model.PointApproval
import model.PointSettings
import model.PointUnit
import model.PointUsage
import screens.rememberCart
import timber.log.Timber

context(actions: MyPageActions)
@Composable
fun CartUsePointPage() {
    // The page view is recorded only once while this screen stays composed.
    val eventFired = remember { mutableStateOf(false) }
    // The flag lives in remember, so leaving composition and coming back resets it and records the
    // view again.
    if (!eventFired.value) {
        trackPageView(PageView.ERP_CART_PAGE_USE_POINT_PAGE)
        eventFired.value = true
    }
    // The design supplies the point unit abbreviation used to build the label settings below.
    val design = LocalMobileApp.current.design
    // Without a capture key (the customer's cart) the page stops here and composes no scaffold.
    val captureKey = rememberCart(actions).cart?.id ?: return
    // Coroutines launched from this scope are cancelled when the page leaves composition,
    // including a mutation still in flight.
    val coroutineScope = rememberCoroutineScope()
    val cartQuery = CartQuery()
    // Always from the network: the data of the Storefront operations' empty root selections is not cached.
    val reload = remember { mutableIntStateOf(0) }
    val rqs = remember { mutableStateOf<GarrerexCartPageData?>(null) }
    // The effect is keyed on the reload counter. The query runs once on first composition, and
    // each increment cancels any running fetch and starts a new one.
    LaunchedEffect(reload.intValue) {
        // Any exception, including the one dataOrThrow raises for a response without data, turns
        // into null, so the body stays blank.
        rqs.value = try {
            actions.client.query(cartQuery).fetchPolicy(FetchPolicy.NetworkOnly).execute().dataOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "GarrerexCartPage failed")
            null
        }
    }

    val pointInput = remember { mutableStateOf("") }
    val pointInputValue = pointInput.value
    // Blank, non-numeric or out-of-range text parses to null and then to 0. For example, "12a" or
    // "99999999999" submits 0, the same amount the cancel button sends.
    val parsedInput = pointInputValue.toIntOrNull()
    val parsedNumber = parsedInput ?: 0

    // This stays true until a later submission succeeds, so the field keeps its error state while
    // the user edits the text.
    val failed = remember { mutableStateOf(false) }
    // Uses the typed amount (0 cancels the discount), then reloads the approved points and the
    // point discount code.
    val submitAction = { point: Int ->
        coroutineScope.launch {
            failed.value = try {
                actions.client.mutation(UsePointMutation(point)).execute().dataOrThrow()
                // The counter only changes after the mutation returns data, so a failed use of
                // points does not refetch.
                reload.intValue++
                false
            } catch (e: Exception) {
                Timber.e(e, "UsePoint failed for cart $captureKey")
                true
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(MyPageItemKey.CartPageUsePoint.toString()) },
                navigationIcon = {
                    IconButton(onClick = { actions.channel.goBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        }
    ) { contentInsets ->
        val customer = rqs.value?.viewer?.application?.mobileApp?.customer ?: return@Scaffold
        val settings = PointSettings(PointUnit(design.point.pointUnitAbbreviation))
        Column(Modifier.padding(contentInsets).padding(16.dp), Arrangement.spacedBy(12.dp)) {
            // Each label helper returns a composable that is invoked at once with the trailing
            // parentheses.
            approvedPointsLabel(PointApproval(customer.approvedPoint), settings)()
            // With no point discount code, null is passed and no applied amount is given to the
            // label.
            appliedPointsLabel(customer.pointDiscountCode?.let { PointUsage(AppliedPoint(it.point)) }, settings)()
            OutlinedTextField(
                pointInput.value,
                { pointInput.value = it },
                Modifier.fillMaxWidth(),
                label = { Text(MyPageItemKey.CartPageUsePointInput.toString()) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                isError = failed.value,
            )
            // The amount is read from the text at the last recomposition before the click.
            Button(onClick = { submitAction(parsedNumber) }, Modifier.fillMaxWidth()) {
                Text(MyPageItemKey.CartPageUsePointApply.toString())
            }
            // The cancel button appears only when a point discount code exists. It submits 0,
            // which removes the discount, and the reload then hides the button.
            if (customer.pointDiscountCode != null) {
                OutlinedButton(onClick = { submitAction(0) }, Modifier.fillMaxWidth()) {
                    Text(MyPageItemKey.Cancel.toString())
                }
            }
        }
    }
}
