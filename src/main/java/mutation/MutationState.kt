/*
 * Models an action's lifecycle as four state classes; each holds the same rerun lambda, so mutate
 * restarts the action from any state.
 */
package mutation

/** An action's state; [mutate] runs it (again). */
sealed class MutationState(private val run: () -> Unit) {
    fun mutate() = run()
}

class MutationIdle(run: () -> Unit) : MutationState(run)

class MutationLoading(run: () -> Unit) : MutationState(run)

class MutationSuccess(val data: Any?, run: () -> Unit) : MutationState(run)

class MutationError(val error: Throwable, run: () -> Unit) : MutationState(run)
