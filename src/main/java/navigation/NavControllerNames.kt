package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// Navigation's NavController calls under the names that the merged lambda class ActionTask gives them.

/** previousBackStackEntry. */
fun NavController.previousEntry() = previousBackStackEntry

/** savedStateHandle. */
fun NavBackStackEntry.savedState() = savedStateHandle

/** set(key, value). */
fun SavedStateHandle.d(value: Any?, key: String) = set(key, value)
