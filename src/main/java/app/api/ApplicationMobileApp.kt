/*
 * Pairs an application id with its MobileAppData, giving value equality, hashing and a debug
 * string over both fields.
 */
package app.api

class ApplicationMobileApp(
	val id: String,
	val mobileApp: MobileAppData
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ApplicationMobileApp) return false
		if (id != other.id) return false
		if (mobileApp != other.mobileApp) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		// Hashes in the same field order that equals checks, id first and then mobileApp, so equal
		// objects always get equal hashes.
		result = 31 * result + mobileApp.hashCode()
		return result
	}

	override fun toString(): String {
		return "Application(id=${wrap(id)}, mobileApp=$mobileApp)"
	}
}
