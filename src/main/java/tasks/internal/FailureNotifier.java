/*
 * Completion listener that reacts only to failed tasks, posting a FailureRunnable to the supplied
 * executor so the OnFailureListener receives the task's exception there; the runnable rechecks the
 * listener under the same lock before calling.
 */
package tasks.internal;

import androidx.annotation.GuardedBy;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.OnFailureListener;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

public final class FailureNotifier<TResult> implements CompletionListener<TResult> {
    public final Object lock;
    public final Executor executor;
    @GuardedBy("mLock")
    public OnFailureListener listener;

    public FailureNotifier(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Canceled tasks are excluded explicitly, leaving them to the cancel path, so only
        // failures reach this listener.
        if (!task.isSuccessful() && !((CompletableTask) task).canceled) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            // Posted after the lock is released, so submission never happens with the lock held.
            this.executor.execute(new FailureRunnable<>(this, task));
        }
    }
}
