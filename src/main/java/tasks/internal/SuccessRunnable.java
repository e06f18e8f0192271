/*
 * Executor-side half of SuccessNotifier: under the notifier's lock, passes the stored task's
 * result to the listener if one is still set.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.OnSuccessListener;
import com.pelvenia.ai.common.tasks.Task;

public final class SuccessRunnable<TResult> implements Runnable {
    public SuccessNotifier<TResult> owner;
    public Task<TResult> task;

    public SuccessRunnable(SuccessNotifier<TResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            OnSuccessListener<? super TResult> listener = this.owner.listener;
            if (null != listener) {
                // getResult is read here, on the executor's thread, only after SuccessNotifier saw
                // the task succeed.
                listener.onSuccess(this.task.getResult());
            }

        }
    }
}
