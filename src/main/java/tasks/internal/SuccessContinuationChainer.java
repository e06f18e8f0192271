/*
 * Links a success continuation, which maps an antecedent result to a new task, to a completable
 * task. onComplete posts a SuccessContinuationRunnable to the executor; that runnable feeds the
 * antecedent's result to the continuation and registers this object on the returned task. The
 * cancel, failure and success callbacks then copy that task's outcome into completion, so
 * completion mirrors the continuation's task.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.OnCanceledListener;
import com.pelvenia.ai.common.tasks.OnFailureListener;
import com.pelvenia.ai.common.tasks.OnSuccessListener;
import com.pelvenia.ai.common.tasks.SuccessContinuation;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

public final class SuccessContinuationChainer<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener,
        OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> successContinuation;
    /**
     * Task exposed to callers; set by the runnable on errors or a null return, and by the
     * callbacks below otherwise.
     */
    public final CompletableTask<TContinuationResult> completion;

    public SuccessContinuationChainer(@NonNull Executor executor,
                                      @NonNull SuccessContinuation<TResult, TContinuationResult> continuation,
                                      @NonNull CompletableTask<TContinuationResult> completion) {
        this.executor = executor;
        this.successContinuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onCanceled() {
        // Fires when the task returned by the continuation is canceled.
        this.completion.trySetCanceled();
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Posted for every antecedent outcome; a failed or canceled antecedent surfaces through
        // getResult inside the runnable.
        this.executor.execute(new SuccessContinuationRunnable<>(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        // Copies the inner task's failure into completion unchanged.
        this.completion.trySetException(exception);
    }

    @Override
    public void onSuccess(@NonNull TContinuationResult result) {
        // Copies the inner task's result into completion, ending the chain.
        this.completion.trySetResult(result);
    }
}
