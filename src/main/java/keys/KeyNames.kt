/*
 * Lets code in package keys refer to app.support.HashUtils under the name HashUtils.
 */
package keys

typealias HashUtils = app.support.HashUtils
