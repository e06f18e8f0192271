/*
 * Completion listener that reacts only to canceled tasks, posting a CanceledRunnable to the
 * supplied executor so the OnCanceledListener runs there. The runnable rechecks the listener under
 * the same lock, so a listener set to null before the executor runs is not called.
 */
package tasks.internal;

import androidx.annotation.GuardedBy;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.OnCanceledListener;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

public final class CanceledNotifier<TResult> implements CompletionListener<TResult> {
    public final Object lock;
    public final Executor executor;
    /**
     * Read under lock both here and in CanceledRunnable; null means no notification is posted.
     */
    @GuardedBy("mLock")
    public OnCanceledListener listener;

    public CanceledNotifier(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // The task must be a CompletableTask for this cast, and its canceled flag alone selects
        // the notify path.
        if (((CompletableTask) task).canceled) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            // The lock is released before execute, so submitting to the executor never happens
            // while this notifier's lock is held.
            this.executor.execute(new CanceledRunnable(this));
        }
    }
}
