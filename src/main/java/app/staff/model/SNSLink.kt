package app.staff.model

/**
 * One of a staff member's SNS links, as ViewStaffDetail.sns lists them.
 */
data class SNSLink(
	val url: String,
)
