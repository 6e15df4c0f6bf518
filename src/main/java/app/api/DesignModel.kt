package app.api

import kotlinx.serialization.Serializable

/** The app's design as the design page header reads it: the header's right action, if the shop set one. */
@Serializable
data class DesignModel(val id: String, val headerRightAction: RightAction?)
