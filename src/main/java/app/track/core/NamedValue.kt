/*
 * Wraps a single name string; as a plain class, two instances are equal only when they are the
 * same object.
 */
package app.track.core

class NamedValue(val name: String)
