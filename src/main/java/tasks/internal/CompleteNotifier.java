/*
 * Completion listener that forwards every completion, whatever its outcome, to an
 * OnCompleteListener by posting a CompleteRunnable that carries the finished task to the given
 * executor.
 */
package tasks.internal;

import androidx.annotation.GuardedBy;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.OnCompleteListener;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

public final class CompleteNotifier<TResult> implements CompletionListener<TResult> {
    public final Object lock;
    public final Executor executor;
    @GuardedBy("mLock")
    public OnCompleteListener<TResult> listener;

    public CompleteNotifier(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        synchronized (this.lock) {
            // A null listener means nothing is posted; this early check only saves a submission,
            // since the runnable checks again under the lock before calling.
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new CompleteRunnable<>(this, task));
    }
}
