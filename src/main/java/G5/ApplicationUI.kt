package G5

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.api.GarrerexAppQuery
import app.api.MobileApp2
import app.customer.CustomerAccessTokenDao
import app.device.MobileAppInstallationIdDao
import app.device.settingsDataStore
import app.membercard.ui.ErrorRetryView
import app.membercard.ui.createApiClient
import app.mypage.MyPageActions
import app.navigation.EndpointPair
import app.navigation.Favorite
import app.navigation.Start
import app.storefront.storefrontDataStore
import app.ui.show as showFavorites
import app.ui.theme.AppTheme
import com.garrerex.android.R
import timber.log.Timber

/**
 * The root of the app's UI: the theme, the NavController, the screen context that every route
 * builder receives, the app config (GarrerexApp query) provided to the screens, and the NavHost with
 * the app's destinations.
 */
@Composable
fun ApplicationUI(activity: ComponentActivity) {
    val navController = rememberNavController()
    val actions = remember(navController) {
        val client = createApiClient(
            MobileAppInstallationIdDao(activity.settingsDataStore),
            CustomerAccessTokenDao(activity.storefrontDataStore),
        )
        MyPageActions(navController, client)
    }
    LaunchedEffect(actions) {
        for (request in actions.channel.requests) {
            if (request === MyPageActions.Back) navController.popBackStack() else navController.navigate(request)
        }
    }
    var mobileApp by remember { mutableStateOf<MobileApp2?>(null) }
    var failed by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }
    LaunchedEffect(attempt) {
        try {
            mobileApp = actions.client.query(GarrerexAppQuery()).execute().dataOrThrow().viewer.application.mobileApp
        } catch (e: Exception) {
            Timber.e(e, "GarrerexApp failed")
            failed = true
        }
    }
    AppTheme {
        val app = mobileApp
        when {
            app != null -> CompositionLocalProvider(EndpointPair.primary provides app) {
                Scaffold { padding ->
                    NavHost(navController, startDestination = Start.INSTANCE, Modifier.padding(padding)) {
                        composable<Start> { StartScreen() }
                        composable<Favorite> { entry -> showFavorites(actions, entry.toRoute<Favorite>()) }
                    }
                }
            }
            failed -> ErrorRetryView(onRetry = { failed = false; attempt++ })
            else -> StartScreen()
        }
    }
}

/** Shown while the app starts: the logo and the app's name. */
@Composable
private fun StartScreen() {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.logofront), contentDescription = null)
        Text(stringResource(R.string.app_name))
    }
}
