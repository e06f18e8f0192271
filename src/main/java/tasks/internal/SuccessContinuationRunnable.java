/*
 * Runs a success continuation on the antecedent's result and chains its returned task into the
 * owner's completion. Exceptions from reading the result or from the continuation fail or cancel
 * completion at once; otherwise the owner is registered on the returned task so completion
 * finishes only when that task does.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.RuntimeExecutionException;
import com.pelvenia.ai.common.tasks.Task;
import com.pelvenia.ai.common.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class SuccessContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    public SuccessContinuationChainer<TResult, TContinuationResult> owner;
    public Task<TResult> task;

    public SuccessContinuationRunnable(SuccessContinuationChainer<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task<TContinuationResult> successTask;
        try {
            // Any exception thrown by getResult or by the continuation is routed by the catches
            // below.
            successTask = this.owner.successContinuation.then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // The wrapper is unwrapped so completion fails with the underlying Exception; a null
            // or non-Exception cause keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                this.owner.completion.trySetException((Exception)e.getCause());
            } else {
                this.owner.completion.trySetException(e);
            }
            return;
        } catch (CancellationException e) {
            // A CancellationException cancels completion instead of failing it.
            this.owner.completion.trySetCanceled();
            return;
        } catch (Exception e) {
            this.owner.completion.trySetException(e);
            return;
        }

        if (successTask == null) {
            // A null task fails completion with a NullPointerException rather than leaving it
            // pending forever.
            this.owner.completion.trySetException(new NullPointerException("Continuation returned null"));
        } else {
            // Added with TaskExecutors.CURRENT_THREAD for all three outcomes, so whichever way the
            // returned task ends, one of the owner's callbacks sets completion.
            successTask.addOnSuccessListener(TaskExecutors.CURRENT_THREAD, this.owner);
            successTask.addOnFailureListener(TaskExecutors.CURRENT_THREAD, this.owner);
            successTask.addOnCanceledListener(TaskExecutors.CURRENT_THREAD, this.owner);
        }

    }
}
