/*
 * Single activity that hosts the Compose UI by passing itself to ApplicationUI; notifications
 * without a URL open it.
 */
package com.garrerex.android.components

import G5.ApplicationUI
import android.os.Bundle
import androidx.activity.ComponentActivity as BaseActivity
import androidx.activity.compose.setContent

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ApplicationUI(this) }
    }
}
