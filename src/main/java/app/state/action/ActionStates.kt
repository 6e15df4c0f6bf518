package app.state.action

/** The state of a task that rememberAsyncState runs; [execute] runs it (again). */
sealed class ActionState(private val run: suspend () -> Unit) {
    suspend fun execute() = run()
}

class ActionIdle(run: suspend () -> Unit) : ActionState(run)

class ActionRunning(run: suspend () -> Unit) : ActionState(run)

class ActionSuccess(val data: Any?, run: suspend () -> Unit) : ActionState(run)

class ActionFailure(val error: Throwable, run: suspend () -> Unit) : ActionState(run)
