/*
 * Lazily created singleton that wraps each Callable with a fresh TaskCompletionSource in a
 * TaskRunnable. It posts the runnable to the shared TaskScheduler handler and returns the source's
 * Task. release stops that handler's looper and clears the scheduler singleton.
 */
package com.pelvenia.ai.common.manager;

import androidx.annotation.GuardedBy;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Task;
import com.pelvenia.ai.common.tasks.TaskCompletionSource;

import logging.DebugLog;

import scheduler.TaskRunnable;
import scheduler.TaskScheduler;

import java.util.concurrent.Callable;

@Keep
public final class TaskManager {
    @GuardedBy("TaskManager.class") public static TaskManager instance;

    /**
     * The synchronized static method locks TaskManager.class, the lock the GuardedBy annotation
     * names for instance.
     */
    public synchronized static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }

        return instance;
    }

    public final synchronized <TResult> Task<TResult> executeTask(@NonNull Callable<TResult> task) {
        // Removes queued messages with what 1 whose object is this same callable before posting
        // the new runnable.
        TaskScheduler.getInstance().handler.removeMessages(1, task);
        TaskScheduler scheduler = TaskScheduler.getInstance();
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        scheduler.handler.post(new TaskRunnable<>(source, task));
        return source.getTask();
    }

    public final void release() {
        // quitSafely lets messages already due run before the looper stops.
        TaskScheduler.getInstance().handler.getLooper().quitSafely();
        TaskScheduler.instance = null;
        DebugLog.e("release");
    }
}
