/*
 * Runs a callable on whatever thread executes this runnable and puts its outcome into a
 * completable task: the returned value as result, or a thrown Exception as failure.
 */
package tasks.internal;

import java.util.concurrent.Callable;

public final class CallableRunner<TResult> implements Runnable {
    public CompletableTask<TResult> completion;
    public Callable<TResult> callable;

    public CallableRunner(CompletableTask<TResult> completion, Callable<TResult> callable) {
        this.completion = completion;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            TResult result = this.callable.call();
            this.completion.trySetResult(result);
        } catch (Exception e) {
            // Only Exception is caught, so an Error from the callable propagates out of run
            // without touching the task.
            this.completion.trySetException(e);
        }
    }
}
