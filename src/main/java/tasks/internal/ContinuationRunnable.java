/*
 * Runs a plain continuation for a finished antecedent and stores its return value, or the
 * exception it throws, in the runner's completion task.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.RuntimeExecutionException;
import com.pelvenia.ai.common.tasks.Task;

public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    public ContinuationRunner<TResult, TContinuationResult> owner;
    public Task<TResult> task;

    public ContinuationRunnable(ContinuationRunner<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled antecedent task is not supported here.
        if (((CompletableTask) this.task).canceled) {
            throw new UnsupportedOperationException();
        }
        TContinuationResult result;
        try {
            result = this.owner.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // The wrapper is unwrapped so completion fails with the underlying Exception; when the
            // cause is null or not an Exception, the wrapper itself is stored.
            if (e.getCause() instanceof Exception) {
                this.owner.completion.trySetException((Exception)e.getCause());
            } else {
                this.owner.completion.trySetException(e);
            }
            return;
        } catch (Exception e) {
            // Any other exception from the continuation becomes the completion's failure as is.
            this.owner.completion.trySetException(e);
            return;
        }
        // Reached only when the continuation returns normally; a null return is stored as the
        // result like any other value.
        this.owner.completion.trySetResult(result);
    }
}
