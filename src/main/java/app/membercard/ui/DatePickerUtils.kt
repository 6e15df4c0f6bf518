/*
 * Wraps the Material 3 date picker dialog so callers deal in kotlinx Instant values instead of
 * epoch milliseconds. rememberDatePickerState holds three pieces of state: a visibility flag,
 * Material's picker state and the last confirmed date. It composes the dialog only while the flag
 * is set and returns a DateSelection with the confirmed date and a lambda that raises the flag.
 * Confirming copies the picker's selection out as an Instant; dismissing or cancelling puts the
 * picker back to the confirmed date.
 */
package app.membercard.ui

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.datetime.Instant
import app.ui.theme.AppColors.accent as Accent
import app.ui.theme.AppColors as AppColorScheme

object DatePickerUtils {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun DatePickerDialog(
        datePickerState: DatePickerState,
        date: Instant?,
        closePicker: () -> Unit,
        setDate: (Instant?) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // One colors object feeds both the dialog container and the picker, so their surface and
        // accent colors match.
        val colors = DatePickerDefaults.colors(
            containerColor = AppColorScheme.surface,
            headlineContentColor = Accent,
            selectedDayContentColor = AppColorScheme.surface,
            selectedDayContainerColor = Accent,
            todayContentColor = Accent,
            todayDateBorderColor = Accent
        )
        // Shared by outside dismissal and the Cancel button; it restores the picker to the
        // confirmed date, so a null date clears the selection, and it is re-created whenever
        // state, date or closePicker change.
        val onDismissRequest = remember(datePickerState, date, closePicker) {
            {
                datePickerState.selectedDateMillis = date?.toEpochMilliseconds()
                closePicker()
            }
        }
        // Fully qualified so the call reaches Material's dialog rather than recursing into this
        // object's function of the same name.
        androidx.compose.material3.DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(
                    onClick = {
                        setDate(datePickerState.selectedDateMillis?.let { Instant.fromEpochMilliseconds(it) })
                        closePicker()
                    }
                ) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            modifier = modifier,
            dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    Text(text = stringResource(id = android.R.string.cancel))
                }
            },
            colors = colors
        ) {
            DatePicker(
                state = datePickerState,
                colors = colors
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun rememberDatePickerState(
        initialDate: Instant?
    ): DateSelection {
        var showDatePicker by remember { mutableStateOf(false) }
        val datePickerState = androidx.compose.material3.rememberDatePickerState(
            initialSelectedDateMillis = initialDate?.toEpochMilliseconds()
        )
        // Keyed on initialDate: a new initial date from the caller replaces any date already
        // confirmed in the dialog.
        val (selectedDate, setSelectedDate) = remember(initialDate) { mutableStateOf(initialDate) }
        if (showDatePicker) {
            DatePickerDialog(
                datePickerState = datePickerState,
                date = selectedDate,
                closePicker = remember { { showDatePicker = false } },
                setDate = remember(setSelectedDate) {
                    { newDate: Instant? -> setSelectedDate(newDate) }
                }
            )
        }
        // The open lambda is remembered too, so callers get a stable instance across
        // recompositions.
        return DateSelection(
            selectedDate,
            remember { { showDatePicker = true } }
        )
    }
}
