package app.model

/**
 * A design page element whose taps are reported to analytics under [analyticsKey].
 */
interface Trackable {
    val analyticsKey: String
}
