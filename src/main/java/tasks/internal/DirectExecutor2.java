/*
 * Executor that runs each command synchronously on the calling thread, so the work finishes before
 * execute returns.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public DirectExecutor2() {
    }

    @Override
    public final void execute(@NonNull Runnable command) {
        command.run();
    }
}
