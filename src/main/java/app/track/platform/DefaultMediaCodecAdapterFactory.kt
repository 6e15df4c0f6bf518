package app.track.platform

import android.content.Context
import android.os.Build
import com.google.android.gms.internal.measurement.H1_2
import media.MediaFormatUtil
import codec.LegacyCodecAdapterFactory
import util.AndroidVersion
import util.CodecLogger
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.MediaSourceInfo
import java.io.IOException

/**
 * media3's DefaultMediaCodecAdapterFactory, which R8 had merged into PackageInspector. It comes
 * with that library and stays out of the build.
 */
class DefaultMediaCodecAdapterFactory(val context: Context) : CodecAdapterFactory {

	/**
	 * The flag is ignored; this is the same as the one-argument constructor.
	 */
	@Suppress("UNUSED_PARAMETER")
	constructor(context: Context, flag: Boolean) : this(context)

	@Throws(IOException::class)
	override fun create(sourceInfo: MediaSourceInfo): CodecAdapter {
		// The system-feature lookup runs only on API 28 to 30; from API 31 the version alone
		// decides.
		val sdkInt = AndroidVersion.SDK_INT
		// Asynchronous adapter from API 31, or from API 28 on Amazon TV devices
		return if (
			sdkInt >= Build.VERSION_CODES.M &&
			(sdkInt >= Build.VERSION_CODES.S
			|| (sdkInt >= Build.VERSION_CODES.P && context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")))
		) {
			// The track type comes from the format's MIME type and is used only for logging and
			// the asynchronous adapter.
			val trackType = MediaFormatUtil.trackTypeOf(sourceInfo.format.mimeType)
			CodecLogger.log(
				"DMCodecAdapterFactory",
				"Creating an asynchronous MediaCodec adapter for track type "
						+ AndroidVersion.trackTypeName(trackType))
			H1_2(trackType).d(sourceInfo)
		} else {
			LegacyCodecAdapterFactory(9)
				.createAdapter(sourceInfo)
		}
	}

}
