/*
 * Keeps completion listeners in FIFO order and runs them for a finished task. addListener creates
 * the deque on first use; dispatch lets one caller at a time poll and invoke listeners, so
 * listeners added while a drain is running are picked up by the same loop.
 */
package tasks.internal;

import androidx.annotation.GuardedBy;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class CompletionQueue<TResult> {
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public Queue<CompletionListener<TResult>> listeners;
    @GuardedBy("mLock")
    public boolean dispatching;

    public final void dispatch(@NonNull Task<TResult> task) {
        CompletionListener<TResult> listener;

        // Only one caller drains the queue at a time.
        synchronized (this.lock) {
            // Returns without running anything when no listener was ever added or another call is
            // already draining.
            if (this.listeners == null || this.dispatching) {
                return;
            }

            this.dispatching = true;
        }

        while (true) {
            synchronized (this.lock) {
                // Polling and clearing the flag share one lock hold, so seeing the queue empty and
                // ending the drain happen as one step.
                listener = this.listeners.poll();
                if (null == listener) {
                    this.dispatching = false;
                    return;
                }
            }

            // Invoked outside the lock so a listener can add listeners or call dispatch; a nested
            // dispatch returns at once because the flag is still set. Polled listeners are
            // removed, so a later dispatch runs only ones added since.
            listener.onComplete(task);
        }
    }

    public final void addListener(@NonNull CompletionListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<CompletionListener<TResult>>();
            }

            this.listeners.add(listener);
        }
    }
}
