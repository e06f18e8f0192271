/*
 * Delivers a cancellation to the notifier's listener on the executor's thread, holding the
 * notifier's lock so reading the listener and calling it happen as one step.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.OnCanceledListener;

public final class CanceledRunnable implements Runnable {
    public CanceledNotifier notifier;

    public CanceledRunnable(CanceledNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        synchronized (this.notifier.lock) {
            OnCanceledListener listener = this.notifier.listener;
            if (listener != null) {
                // Called with the lock held, so another thread changing the listener waits until
                // this call returns.
                listener.onCanceled();
            }

        }
    }
}
