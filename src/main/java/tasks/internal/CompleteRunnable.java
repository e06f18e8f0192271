/*
 * Executor-side half of CompleteNotifier: calls the notifier's listener with the stored task,
 * rereading the listener under the notifier's lock first.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.OnCompleteListener;
import com.pelvenia.ai.common.tasks.Task;

public final class CompleteRunnable<TResult> implements Runnable {
    public CompleteNotifier<TResult> notifier;
    public Task<TResult> task;

    public CompleteRunnable(CompleteNotifier<TResult> notifier, Task<TResult> task) {
        this.notifier = notifier;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.notifier.lock) {
            OnCompleteListener<TResult> listener = this.notifier.listener;
            // The listener may have become null between posting and running, so it is checked
            // again here.
            if (listener != null) {
                listener.onComplete(this.task);
            }

        }
    }
}
