/*
 * Completion listener that, once the antecedent finishes, posts a ContinuationRunnable to the
 * executor. The runnable reads continuation and completion from this object, so these fields are
 * the shared state between the two classes.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Continuation;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationRunner<TResult, TContinuationResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final CompletableTask<TContinuationResult> completion;

    public ContinuationRunner(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation, @NonNull CompletableTask<TContinuationResult> completion) {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Runs for every outcome of the antecedent; cancellation is handled in the runnable.
        this.executor.execute(new ContinuationRunnable<>(this, task));
    }
}
