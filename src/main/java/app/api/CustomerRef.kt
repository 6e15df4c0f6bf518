package app.api

/** The customer of the app config (customerWithoutStorefrontAPI { id legacyResourceID }), as the compiled rows name it. */
typealias CustomerRef = Customer
