/*
 * Completion listener that reacts only to successful tasks, posting a SuccessRunnable to the
 * supplied executor so the OnSuccessListener receives the result there; the runnable rechecks the
 * listener under the same lock before calling.
 */
package tasks.internal;

import androidx.annotation.GuardedBy;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.OnSuccessListener;
import com.pelvenia.ai.common.tasks.Task;

import java.util.concurrent.Executor;

public final class SuccessNotifier<TResult> implements CompletionListener<TResult> {
    public final Object lock;
    public final Executor executor;
    /**
     * Wildcard lets a listener for a supertype of the result receive it; null means no
     * notification is posted.
     */
    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> listener;

    public SuccessNotifier(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Failed and canceled completions are ignored here; other notifiers cover them.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new SuccessRunnable<>(this, task));
        }
    }
}
