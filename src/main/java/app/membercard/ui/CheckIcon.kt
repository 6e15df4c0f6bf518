package app.membercard.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

/** The check mark of a chosen row. */
object CheckIcon {
    fun checkIcon() = Icons.Filled.Check
}
