package we

// Obfuscated name of kotlin's Function3, as the compiled lambda classes implement it.
typealias l = Function3<Any?, Any?, Any?, Any?>
