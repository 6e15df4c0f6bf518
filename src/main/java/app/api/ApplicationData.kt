/*
 * Pairs an application id with a customer node, and compares, hashes and prints instances by both
 * fields.
 */
package app.api

import app.api.CustomerNode as CustomerLink

class ApplicationData(
	val id: String,
	val mobileApp: CustomerLink
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ApplicationData) return false
		if (id != other.id) return false
		if (mobileApp != other.mobileApp) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		// The hash is 31 times the id hash plus the mobileApp hash, so id hash 2 and mobileApp
		// hash 5 give 67; Int overflow wraps silently.
		result = 31 * result + mobileApp.hashCode()
		return result
	}

	override fun toString(): String {
		return "Application(id=${wrap(id)}, mobileApp=$mobileApp)"
	}
}
