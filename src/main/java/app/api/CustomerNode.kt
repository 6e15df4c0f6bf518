package app.api

/** A mobile app's id with the customer of the request (null for a guest), as CustomerNodeAdapter reads them. */
data class CustomerNode(val id: String, val customer: Customer?)
