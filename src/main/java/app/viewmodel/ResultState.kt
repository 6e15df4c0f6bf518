package app.viewmodel

/** A screen's mutation state under the name the settings actions give it (SettingsSuspendAction). */
typealias ResultState = app.components.MutationState<*>
