/*
 * Holds a mobile app id and its offline store management addon, with equality, hashing and
 * printing over both.
 */
package app.api

class MobileAppData(
	val id: String,
	val offlineStoreManagementAddon: OfflineStoreManagementAddon
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MobileAppData) return false
		if (id != other.id) return false
		if (offlineStoreManagementAddon != other.offlineStoreManagementAddon) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		// The addon's own equals and hashCode decide whether two MobileAppData match, so that type
		// must keep the two consistent for hashing here to work.
		result = 31 * result + offlineStoreManagementAddon.hashCode()
		return result
	}

	override fun toString(): String {
		return "MobileApp(id=${wrap(id)}, offlineStoreManagementAddon=$offlineStoreManagementAddon)"
	}
}
