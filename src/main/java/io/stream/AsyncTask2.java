package io.stream;

/**
 * Encapsulates a task which can be executed synchronously with execute or on a new thread
 * with executeAsync.
 *
 * <p>executeAsync calls the callback with the result upon success. If an error occurs, the
 * callback receives the exception, wrapped in an exception with the error message if one is set.</p>
 */

public abstract class AsyncTask2<R> {
    public final String errorMessage;

    /**
     * Constructor
     * @param errorMessage An error message to set as the message on an exception if one occurs
     */
    public AsyncTask2(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Constructor
     */
    public AsyncTask2() {
        errorMessage = null;
    }

    /**
     * Executes the task synchronously and returns the result.
     */
    public R execute() throws Exception {
        // Runs on the calling thread. Exceptions propagate unwrapped, without errorMessage.
        return compute();
    }

    /**
     * Executes the task on a new thread and reports to the callback
     */
    public void executeAsync(final qe.a_2<R> callback) {
        // Starts a fresh thread on every call, and the callback runs on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only Exception is caught; an Error ends the thread without reaching the
                // callback.
                try {
                    // If onResult itself throws an Exception, it is caught here as well, so the
                    // failure callback follows the success one.
                    callback.onResult(compute());
                } catch (Exception e) {
                    if (errorMessage == null) {
                        callback.a(e);
                    } else {
                        // The original exception is kept as the cause.
                        callback.a(new Exception(errorMessage, e));
                    }
                }
            }
        }).start();
    }

    /**
     * @return The result of this task
     *
     * @throws Exception
     */
    public abstract R compute() throws Exception;

    /**
     * Error message to set on an exception if an exception occurs. If null, the original exception
     * from the task will be returned.
     */
    public static String getErrorMessage(AsyncTask2 task) {
        return task.errorMessage;
    }
}
