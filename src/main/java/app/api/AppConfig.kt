package app.api

/** The app config (GarrerexApp's mobile app). */
typealias AppConfig = MobileApp2
