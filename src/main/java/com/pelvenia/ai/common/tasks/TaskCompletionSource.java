/*
 * Producer side of a task: it owns one completable task, hands it out through getTask, and
 * completes it with a result or an exception. The set methods delegate directly, and the try
 * variants return the task's boolean outcome.
 */
package com.pelvenia.ai.common.tasks;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import tasks.internal.CancelTokenListener;
import tasks.internal.CompletableTask;

@Keep
public class TaskCompletionSource<TResult> {
    public final CompletableTask<TResult> task = new CompletableTask<>();

    /**
     * Registers a listener that holds this source on the token, so a cancellation request can
     * reach this source's task.
     */
    public TaskCompletionSource(@NonNull CancellationToken cancellationToken) {
        cancellationToken.onCanceledRequested(new CancelTokenListener(this));
    }

    public TaskCompletionSource() {
    }

    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    public void setException(@NonNull Exception exception) {
        task.setException(exception);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(@NonNull Exception exception) {
        return task.trySetException(exception);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
