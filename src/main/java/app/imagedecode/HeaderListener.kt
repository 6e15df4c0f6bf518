/*
 * Configures an ImageDecoder once the image header is read, using the owning task's request. The
 * output size comes from the source size, the requested size and scale, and an optional maximum
 * bitmap size. A target size is set when the image must shrink or EXACT precision is requested.
 * Whether it shrank is written into the sizeReduced holder, which the task reads after decoding.
 * Allocator, memory policy, color space and premultiplication are then taken from the request
 * extras.
 */
package app.imagedecode

import android.graphics.Bitmap
import android.graphics.ImageDecoder

import image.getExtra
import kotlin.jvm.internal.F_2
import numbers.roundToInt
import request.BitmapExtras
import request.SizeExtras
import size.SizePrecision
import util.DecodeSizes

class HeaderListener(
    val task: BitmapDecodeTask,
    val sizeReduced: F_2,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val request = task.request

        // Calculate the output size.
        val dstSize = DecodeSizes.computeDstSize(
            srcWidth,
            srcHeight,
            request.size,
            request.scale,
            request.getExtra(SizeExtras.maxBitmapSizeKey)
        )
        // The width is packed into the high 32 bits, the height into the low 32 bits.
        val dstWidth = dstSize shr 32
        val dstHeight = dstSize and 0xFFFFFFFFL

        // Set the target size to load the image at.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth.toInt() || srcHeight != dstHeight.toInt())) {
            val scale = DecodeSizes.computeSizeMultiplier(
                srcWidth,
                srcHeight,
                dstWidth.toInt(),
                dstHeight.toInt(),
                request.scale
            )
            sizeReduced.a = scale < 1
            if (sizeReduced.a || request.precision == SizePrecision.EXACT) {
                // Example: a 4000x3000 source with multiplier 0.25 gets a 1000x750 target; a
                // multiplier of 1 or more only sets a target under EXACT precision.
                decoder.setTargetSize((srcWidth * scale).roundToInt(), (srcHeight * scale).roundToInt())
            }
        }

        // Handle partial images.
        decoder.setOnPartialImageListener(PartialImageListener())

        // Configure the decoder.
        decoder.allocator = if (BitmapExtras.bitmapConfig(request) == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        decoder.memorySizePolicy = if (!request.getExtra(BitmapExtras.lowRamKey)) {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        } else {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        }
        if (request.getExtra(BitmapExtras.colorSpaceKey) != null) {
            decoder.setTargetColorSpace(request.getExtra(BitmapExtras.colorSpaceKey)!!)
        }
        decoder.isUnpremultipliedRequired = !request.getExtra(BitmapExtras.premultipliedKey)
    }
}
