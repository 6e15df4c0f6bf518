package androidx.compose.foundation.lazy

// Obfuscated name of foundation's LazyItemScope, the scope of a lazy list's item content.
typealias a_2 = LazyItemScope
