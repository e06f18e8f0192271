package tasks.internal;

import com.pelvenia.ai.common.tasks.RuntimeExecutionException;
import com.pelvenia.ai.common.tasks.Task;
import com.pelvenia.ai.common.tasks.TaskExecutors;

/**
 * Runs a ContinuationChainer's continuation and links the completion to the task it returns.
 */
public final class ChainRunnable<TResult, TContinuationResult> implements Runnable {
    public ContinuationChainer<TResult, TContinuationResult> owner;
    public Task<TResult> task;

    public ChainRunnable(ContinuationChainer<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Run the wrapped continuation, and keep a reference to the task it returns, if any. Return
        // early if there was an exception in the wrapped continuation.
        Task<TContinuationResult> result;
        try {
            result = this.owner.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // The cause is unwrapped only when it is an Exception, so the completion fails with
            // the original error.
            if (e.getCause() instanceof Exception) {
                this.owner.completion.trySetException((Exception)e.getCause());
            } else {
                this.owner.completion.trySetException(e);
            }
            return;
        } catch (Exception e) {
            this.owner.completion.trySetException(e);
            return;
        }

        // Check result being non null, and complete the overall task appropriately.
        if (result == null) {
            // A null task becomes a failure of the completion, instead of a NullPointerException
            // escaping run().
            this.owner.completion.trySetException(new NullPointerException("Continuation returned null"));
        } else {
            // All three listeners are registered, so whichever outcome the inner task reaches is
            // copied to the completion.
            result.addOnSuccessListener(TaskExecutors.CURRENT_THREAD, this.owner);
            result.addOnFailureListener(TaskExecutors.CURRENT_THREAD, this.owner);
            result.addOnCanceledListener(TaskExecutors.CURRENT_THREAD, this.owner);
        }
    }
}
