/*
 * Builds the chooser a WebView file input opens: GET_CONTENT for any openable image or video, plus
 * camera capture as an extra choice only when an activity can take it. When arg yields a file, its
 * FileProvider URI goes into the page state's capturedImageUri before the chooser is built, so the
 * result handler can use it if no file is picked.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui3.PageStateHolder
import java.io.File

/**
 * The chooser a WebView's file input opens (ActionDispatcher kind 20): target is the context, arg
 * makes the temp file a photo is taken into, payload is the page state that keeps its URI.
 */
class FileChooserIntent(private val target: Any?, private val arg: Any?, private val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val tmp = (arg as () -> File?)()
                var f = arrayOf<Intent>()
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                var uri: Uri? = null
                if (tmp != null) {
                    // The authority is the package name plus .provider, which must match a
                    // declared FileProvider or getUriForFile throws.
                    val authority = (target as Context).packageName + ".provider"
                    val fileUri: Uri = FileProvider.getUriForFile(target, authority, tmp)
                    (payload as PageStateHolder).capturedImageUri.value = fileUri
                    uri = fileUri
                }
                if (uri != null) {
                    intent.putExtra("output", uri)
                }
                val intent2 = Intent("android.intent.action.GET_CONTENT")
                intent2.addCategory("android.intent.category.OPENABLE")
                intent2.setType("*/*")
                intent2.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "video/*"))
                // Without a camera app, INITIAL_INTENTS stays an empty array and only the file
                // picker shows.
                if (intent.resolveActivity((target as Context).packageManager) != null) {
                    f = arrayOf(intent)
                }
                val chooser = Intent("android.intent.action.CHOOSER")
                chooser.putExtra("android.intent.extra.INTENT", intent2)
                chooser.putExtra("android.intent.extra.TITLE", "ファイルを選択")
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", f)
                return chooser
    }
}
