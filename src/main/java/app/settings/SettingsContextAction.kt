/*
 * Runs one context action chosen by kind. Kind 0 opens the system notification settings for this
 * app, kind 1 finishes the context as an Activity, kind 2 opens the ChannelIO messenger, and any
 * other kind returns what ImageFileCreator gives for the context.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import app.common.ContextExtensions.findActivity
import app.ui.formatDate
import com.dordavel.channel.plugin.android.ChannelIO
import java.io.File
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Clock

class SettingsContextAction(private val context: Context, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                // The package extra tells the settings screen which app's notifications to show.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
                return Unit
            }
            1 -> {
                (context as Activity).finish()
                return Unit
            }
            2 -> {
                val activity = findActivity(context)
                // The messenger opens only when an Activity is found and ChannelIO has booted;
                // otherwise nothing happens.
                if (activity != null && ChannelIO.isBooted()) {
                    ChannelIO.showMessenger(activity)
                }
                return Unit
            }
            else -> return ImageFileCreator(context)()
        }
    }
}
