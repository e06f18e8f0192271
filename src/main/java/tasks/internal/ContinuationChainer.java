/*
 * Links a continuation that returns a task to a completable task. When the antecedent finishes,
 * onComplete posts a ChainRunnable to the executor; that runnable calls the continuation and
 * registers this object as success, failure and cancel listener on the task it returns. Those
 * three callbacks then copy the inner task's outcome into completion, so completion finishes only
 * when the continuation's own task does.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Continuation;
import com.pelvenia.ai.common.tasks.OnCanceledListener;
import com.pelvenia.ai.common.tasks.OnFailureListener;
import com.pelvenia.ai.common.tasks.OnSuccessListener;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class ContinuationChainer<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener,
        OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    /**
     * Task exposed to callers of the chain; set by ChainRunnable on errors and by the callbacks
     * below otherwise.
     */
    public final CompletableTask<TContinuationResult> completion;

    public ContinuationChainer(@NonNull Executor executor,
                               @NonNull Continuation<TResult, Task<TContinuationResult>> continuation,
                               @NonNull CompletableTask<TContinuationResult> completion) {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onCanceled() {
        // Fires when the task returned by the continuation is canceled, not the antecedent.
        this.completion.trySetCanceled();
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // The antecedent is passed on whatever its outcome; the continuation itself decides how to
        // treat failure or cancellation.
        this.executor.execute(new ChainRunnable<>(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        // Copies the inner task's failure into completion unchanged.
        this.completion.trySetException(exception);
    }

    @Override
    public final void onSuccess(@NotNull TContinuationResult result) {
        // Copies the inner task's result into completion, ending the chain.
        this.completion.trySetResult(result);
    }
}
