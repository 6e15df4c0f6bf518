// Stand-in for the Channel Talk chat SDK's string extension (the SDK is not served): the member the app calls.
package io.channel.plugin.android.extension

/** Null for an empty string, else the string. */
fun String.nullIfEmpty(): String? = ifEmpty { null }
