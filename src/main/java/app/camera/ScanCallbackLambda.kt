package app.camera

import android.content.Context
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui2.CameraBindTask
import com.garrerex.stub.camera.QrCodeSource
import java.util.concurrent.Executors

/**
 * The scanner's AndroidView factory (kind 2): a camera preview with a frame analysis that reads
 * QR codes. Once the camera provider is ready, CameraBindTask (TaskRunnable kind 0) binds both use cases to
 * [lifecycleOwner]; a failed binding calls [onBindFailed]. A code read first raises the confirm
 * step through [onScanComplete] and is then handed to [onCodeScanned], on the main thread.
 */
class ScanCallbackLambda(
    val onScanComplete: () -> Unit,
    val onCodeScanned: (String) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val onBindFailed: () -> Unit,
    val kind: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val view = PreviewView(context)
        val preview = Preview.Builder().build()
        preview.surfaceProvider = view.surfaceProvider
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // The code of a frame comes from the decoder (QrCodeSource); it is delivered on the main
        // thread, where the screen's state lives.
        val read = {
            QrCodeSource.next()?.let { code ->
                view.post {
                    onScanComplete()
                    onCodeScanned(code)
                }
            }
        }
        analysis.setAnalyzer(analysisExecutor) { image -> image.use { read() } }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = QrCodeSource.onCodeReady { read() }

            override fun onViewDetachedFromWindow(v: View) = QrCodeSource.onCodeReady(null)
        })
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener(
            CameraBindTask(future, lifecycleOwner, preview, analysis, onBindFailed),
            ContextCompat.getMainExecutor(context),
        )
        return view
    }

    private companion object {
        private val analysisExecutor = Executors.newSingleThreadExecutor()
    }
}
