package n1

/** Compose UI's UriHandler (LocalUriHandler) under its short name. */
typealias W_2 = androidx.compose.ui.platform.UriHandler
