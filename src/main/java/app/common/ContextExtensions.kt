package app.common

import android.app.Activity
import android.content.Context
import app.ui.findActivity as activityOf

/** [activityOf] in the form that the merged actions call it. */
object ContextExtensions {
    @JvmStatic
    fun findActivity(context: Context): Activity? = context.activityOf()
}
