package screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.mypage.MyPageActions
import com.garrerex.android.R

/** The start page (route Start); RouteComposable 25 calls show with an explicit Composer. The tie of kind 25 to this route is a guess. */
object OnboardingScreens {
    @JvmStatic
    @Composable
    fun show(navigator: MyPageActions) = StartScreen()
}

/** Shown while the app starts: the logo and the app's name. */
@Composable
fun StartScreen() {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.logofront), contentDescription = null)
        Text(stringResource(R.string.app_name))
    }
}
