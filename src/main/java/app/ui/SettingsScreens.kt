package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.api.RequestDeleteShopifyCustomerMutation
import app.api.SettingPageQuery
import app.api.SettingsMobileApp
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.LoadingIndicator
import app.mypage.MyPageActions
import app.navigation.Localization
import app.navigation.NotificationSetting
import app.strings.MyPageItemKey
import app.ui.theme.appTypography
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The settings page (route Setting): notification settings, language, the shop's policy pages
 * (each opens its URL; a link the shop has not set is left out) and, when the app offers it to a
 * signed-in customer, the request to delete the account. Once the request is stored the page
 * shows that it was made instead of offering it again.
 */
object SettingsScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) {
        var page by remember { mutableStateOf<SettingsMobileApp?>(null) }
        var failed by remember { mutableStateOf(false) }
        // 0 is the first load; every later value reloads from the network, past the cache.
        var load by remember { mutableIntStateOf(0) }
        LaunchedEffect(load) {
            try {
                page = navigator.client.query(SettingPageQuery())
                    .fetchPolicy(if (load == 0) FetchPolicy.CacheFirst else FetchPolicy.NetworkOnly)
                    .execute().dataOrThrow().viewer.application.mobileApp
                failed = false
            } catch (e: Exception) {
                Timber.e(e, "GarrerexSettingPage failed")
                failed = true
            }
        }
        val app = page
        when {
            app != null -> SettingsContent(navigator, app, onDeleteRequested = { load++ })
            failed -> ErrorRetryView(onRetry = { failed = false; load++ })
            else -> LoadingIndicator()
        }
    }
}

@Composable
private fun SettingsContent(navigator: MyPageActions, app: SettingsMobileApp, onDeleteRequested: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(MyPageItemKey.SettingPageTitle.toString(), Modifier.padding(16.dp), style = appTypography().body)
        SettingRow(MyPageItemKey.NotificationSettingTitle.toString()) { navigator.channel.send(NotificationSetting.INSTANCE) }
        SettingRow(MyPageItemKey.MyPageLanguageAndCurrency.toString()) { navigator.channel.send(Localization.INSTANCE) }
        val links = listOf(
            MyPageItemKey.SettingPageTermsOfUse to app.setting.termsOfUse,
            MyPageItemKey.SettingPagePrivacyPolicy to app.setting.privacyPolicy,
            MyPageItemKey.SettingPageSpecifiedCommercialTransactionAct to app.setting.specifiedCommercialTransactionAct,
            MyPageItemKey.SettingPagePersonalDataProtectionPolicy to app.setting.personalDataProtectionPolicy,
        )
        for ((title, url) in links) {
            if (url != null) SettingRow(title.toString()) { uriHandler.openUri(url.value) }
        }
        val customer = app.customer
        // A guest has nothing to delete; the shop may also turn the request off.
        if (customer != null && app.myPageAppSetting.isShowRequestDeleteShopifyCustomer) {
            if (customer.customerDeleteRequest == null) {
                SettingRow(MyPageItemKey.SettingPageRequestDeleteShopifyCustomer.toString()) {
                    scope.launch {
                        try {
                            navigator.client.mutation(RequestDeleteShopifyCustomerMutation()).execute().dataOrThrow()
                            onDeleteRequested()
                        } catch (e: Exception) {
                            Timber.e(e, "RequestDeleteShopifyCustomer failed")
                        }
                    }
                }
            } else {
                SettingRow(MyPageItemKey.SettingPageRequestedDeleteShopifyCustomer.toString(), onClick = null)
            }
        }
    }
}

/** One row of the settings page; a row without [onClick] only shows its title. */
@Composable
private fun SettingRow(title: String, onClick: (() -> Unit)?) {
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Text(title, modifier.fillMaxWidth().padding(16.dp), style = appTypography().body)
    HorizontalDivider()
}
