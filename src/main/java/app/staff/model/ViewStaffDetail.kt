/*
 * Holds one staff member's details for display; toString lists every property, including the
 * nullable height and image URL and each possibly null SNS link.
 */
package app.staff.model

data class ViewStaffDetail(
	val id: Int,
	val name: String,
	val shopName: String,
	val labelId: Int,
	val labelName: String,
	val height: Int?,
	val staffImageURL: String?,
	val profile: String,
	val sns: List<SNSLink?>,
) {
	override fun toString(): String {
		return "ViewStaffDetail(id=$id, name=$name, shopName=$shopName, labelId=$labelId, labelName=$labelName, height=$height, staffImageURL=$staffImageURL, profile=$profile, sns=$sns)"
	}
	
}
