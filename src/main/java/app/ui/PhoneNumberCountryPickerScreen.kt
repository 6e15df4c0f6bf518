package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypage.MyPageActions
import app.phone.CountryCodes

/**
 * The phone number's country (route PhoneNumberCountryPicker, opened by the sign-up and profile
 * forms' country button): a tap hands the country's region code back to the form as
 * "selectedCountryCode" in its saved state and goes back.
 */
context(actions: MyPageActions)
@Composable
fun PhoneNumberCountryPickerScreen() {
    Scaffold { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            CountryCodes.all.forEach { country ->
                Text(
                    country.toString(),
                    Modifier.fillMaxWidth().clickable {
                        actions.navigator.previousBackStackEntry?.savedStateHandle?.set("selectedCountryCode", country.regionCode)
                        actions.navigator.popBackStack()
                    }.padding(16.dp),
                )
            }
        }
    }
}
