package app.scan

/** The scan mutation's start and finish callbacks: the dialogs show the state, so both do nothing. */
object ScanMutationCallbacks {
    val onStart: () -> Unit = {}
    val onFinish: () -> Unit = {}
}
