package app.settings

import android.content.Context
import android.os.Environment
import app.ui.formatDateTime as formatDate
import java.io.File
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Clock

/**
 * Makes the temp JPEG in the app's external Pictures folder that a photo for a WebView's file input
 * is taken into (SettingsContextAction's last kind); null when it cannot be created.
 */
class ImageFileCreator(private val context: Context) : Function0<Any?> {
    override fun invoke(): Any? {
                val now = Clock.System.now()
                val timeStamp = now.formatDate(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
                val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // Yields null when the file cannot be created, so callers must handle a missing
                // file.
                val image = try {
                    File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
                } catch (e: IOException) {
                    null
                }
                return image
    }
}
