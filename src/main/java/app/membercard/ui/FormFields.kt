package app.membercard.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import app.model.Gender
import app.mypage.MyPageActions
import app.strings.MyPageItemKey
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** A date that may not be chosen yet (the birthdate fields). */
typealias OptionalInstant = Instant?

/** What [DatePickerUtils.rememberDatePickerState] gives: the confirmed [date] and [picker], which opens the dialog. */
class DateSelection(val date: Instant?, val picker: () -> Unit) {
    val selectedDate get() = date
    val showDialog get() = picker
}

/** A request's failure on a form: its message. */
@Composable
fun ErrorView(actions: MyPageActions, error: Throwable?) {
    Text(error?.message.orEmpty(), color = MaterialTheme.colorScheme.error)
}

/** The gender choice: one radio button for each gender; an error colours the labels. */
@Composable
fun GenderField(gender: Gender?, onGenderChange: (Gender?) -> Unit, isError: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Gender.entries.forEach { choice ->
            Row(Modifier.selectable(gender == choice) { onGenderChange(choice) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = gender == choice, onClick = { onGenderChange(choice) })
                Text(choice.label.toString(), color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}

/** The birthdate: a button that opens the date picker and shows the chosen date (yyyy-MM-dd); [enabled] false keeps it as it is. */
@Composable
fun BirthdateField(birthdate: Instant?, onBirthdateClick: () -> Unit, isError: Boolean, enabled: Boolean = true) {
    Column {
        Text(MyPageItemKey.ShopifyCustomerSignUpPageBirthdate.toString(), color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
        OutlinedButton(onClick = onBirthdateClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            Text(birthdate?.toLocalDateTime(TimeZone.UTC)?.date?.toString() ?: "----/--/--")
        }
    }
}

/** Offers the field to the platform's autofill for [types]; a filled value goes to [onFill]. */
@Suppress("DEPRECATION")
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(types: List<AutofillType>, onFill: (String) -> Unit): Modifier = composed {
    val node = remember(onFill) { AutofillNode(types, onFill = onFill) }
    val autofill = LocalAutofill.current
    LocalAutofillTree.current += node
    onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
        .onFocusChanged { if (it.isFocused) autofill?.requestAutofillForNode(node) else autofill?.cancelAutofillForNode(node) }
}

/** A form scrolls as one column. */
fun Modifier.formScroll(state: ScrollState): Modifier = verticalScroll(state)

@Composable
fun rememberFormScrollState(): ScrollState = rememberScrollState()
