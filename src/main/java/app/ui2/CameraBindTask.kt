package app.ui2

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/** TaskRunnable kind 0: binds the camera use cases once the camera provider is ready. */
class CameraBindTask(
    val function: Any?,
    val viewModel: Any?,
    val state: Any?,
    val viewModel2: Any?,
    val viewModel3: Any?,
) : Runnable {

    override fun run() {
        val owner = viewModel as LifecycleOwner
        val preview = state as Preview
        val analysis = viewModel2 as ImageAnalysis
        val cameraProvider = (function as ListenableFuture<*>).get() as ProcessCameraProvider?
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        // An exception from unbinding or binding goes to the viewModel3 callback and does
        // not propagate.
        try {
            checkNotNull(cameraProvider)
            // unbindAll, which the build had inlined (trace section, main-thread check,
            // operating mode, repository unbind).
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(owner, cameraSelector, preview, analysis)
        } catch (e: Exception) {
            // Binding failed: report through the error callback.
            (viewModel3 as Function0<*>).invoke()
        }
    }
}
