package app.async;

import app.cancel.CancelHandler;

/** Cancels the wrapped task when this handler fires. */
public final class TaskCanceller extends CancelHandler {
  public final Task task;
  
  public TaskCanceller(Task task) {
    this.task = task;
  }
  
  @Override
  public final void cancel() {
    // A null task passed to the constructor throws NullPointerException here.
    task.cancel();
  }
}
