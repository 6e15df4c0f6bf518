/*
 * Data-class holder of an image id and url with generated equality; toString labels the output as
 * Image.
 */
package app.api

data class ImageSummary(
	val id: String,
	val url: web.TicketDetails
) {
	override fun toString(): String {
		return "Image(id=${wrap(id)}, url=$url)"
	}
}
