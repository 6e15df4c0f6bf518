package j0

// Obfuscated names of androidx.compose.foundation.pager.
typealias e_2 = androidx.compose.foundation.pager.PagerState
