package com.garrerex.android

import com.google.firebase.FirebaseApp

/**
 * Robolectric takes TestApp in place of App. It starts Firebase first, as FirebaseInitProvider
 * does on a device before App.onCreate (Robolectric starts no content providers).
 */
class TestApp : App() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
