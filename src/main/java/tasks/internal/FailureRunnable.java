/*
 * Executor-side half of FailureNotifier: under the notifier's lock, passes the stored task's
 * exception to the listener if one is still set.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.OnFailureListener;
import com.pelvenia.ai.common.tasks.Task;

public final class FailureRunnable<TResult> implements Runnable {
    public FailureNotifier<TResult> owner;
    public Task<TResult> task;

    public FailureRunnable(FailureNotifier<TResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            OnFailureListener listener = this.owner.listener;
            if (null != listener) {
                // getException is read here, on the executor's thread, at delivery time.
                listener.onFailure(this.task.getException());
            }

        }
    }
}
