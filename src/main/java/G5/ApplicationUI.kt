package G5

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.mypage.MyPageActions
import app.navigation.Start
import com.garrerex.android.R

/**
 * The root of the app's UI: the theme, the NavController, the screen context that every route
 * builder receives, and the NavHost with the app's destinations.
 */
@Composable
fun ApplicationUI(activity: ComponentActivity) {
    val navController = rememberNavController()
    val actions = remember(navController) { MyPageActions(navController) }
    LaunchedEffect(actions) {
        for (request in actions.channel.requests) {
            if (request === MyPageActions.Back) navController.popBackStack() else navController.navigate(request)
        }
    }
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            NavHost(navController, startDestination = Start.INSTANCE) {
                composable<Start> { StartScreen() }
            }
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
