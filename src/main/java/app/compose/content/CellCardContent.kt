package app.compose.content

/** What CellCard shows of a staff member: image, name, title, subtitle and height in cm (when known). */
data class CellCardContent(val imageUrl: String?, val name: String, val title: String, val subtitle: String, val height: Double?)
