package app.membercard.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow after a select label with nothing chosen yet (the raffle entry's variant row): material's ArrowDropDown (a guess). */
object v5_2 {
    fun a(): ImageVector = Icons.Filled.ArrowDropDown
}
