/*
 * Gives kotlinx.coroutines' Flow a name within this package.
 */
package app.sync

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
