package app.session

/** Holds a choice: [id] is the id of what is chosen, null before. */
interface StateOwner {
    fun id(): String?
}
