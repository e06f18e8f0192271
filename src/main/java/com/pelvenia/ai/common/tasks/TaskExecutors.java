/*
 * Provides two shared executors. MAIN_THREAD posts each runnable to a main-looper handler, so it
 * runs later on the UI thread. CURRENT_THREAD is a DirectExecutor2 instance.
 */
package com.pelvenia.ai.common.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import tasks.internal.DirectExecutor2;

import java.util.concurrent.Executor;

@Keep
public final class TaskExecutors {
    public static final Executor MAIN_THREAD;
    public static final Executor CURRENT_THREAD;

    static {
        MAIN_THREAD =  new MainThreadExecutor();
        CURRENT_THREAD = new DirectExecutor2();
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler;

        public MainThreadExecutor() {
            // Bound to the main looper explicitly, so the executor works no matter which thread
            // first loads the class.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void execute(@NonNull Runnable command) {
            this.handler.post(command);
        }
    }
}
