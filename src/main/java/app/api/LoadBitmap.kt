package app.api

import android.content.Context
import android.graphics.Bitmap
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap

/** Loads the image at [url] as a Bitmap, or null when it can't be loaded. */
suspend fun loadBitmap(context: Context, url: String): Bitmap? {
    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
    val result = ImageLoader(context).execute(request)
    return (result as? SuccessResult)?.image?.toBitmap()
}
