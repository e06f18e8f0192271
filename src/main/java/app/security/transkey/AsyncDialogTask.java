/*
 * Runs one background job at a time on a new thread, optionally behind a progress dialog, and
 * reports completion on the handler's thread. Each start first calls cancelTask, then
 * runInBackground runs on the worker, then postRunnable is posted through the handler to call
 * onTaskFinished and close the dialog. The fields worker, progressDialog and dialogShown are
 * shared by the start, cancel and finish paths. Subclasses supply the three abstract hooks.
 */
package app.security.transkey;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.quarira.transkey.r_2;

public abstract class AsyncDialogTask implements DialogInterface.OnCancelListener {
    public Context context = null;
    /**
     * The thread doing the current work; cancelTask clears it, so the completion posted by an
     * older thread is skipped.
     */
    public Thread worker = null;
    public Handler handler = null;
    public ProgressDialog progressDialog = null;
    /**
     * Tells postRunnable whether there is a dialog to dismiss; startTask(false) leaves it false.
     */
    public boolean dialogShown = false;
    public Runnable workRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            final Thread self = Thread.currentThread();
            AsyncDialogTask.this.runInBackground();
            // Checked on the handler's thread, where cancelTask runs: a worker that was cancelled
            // or replaced since does not finish, nor dismiss a newer task's dialog.
            AsyncDialogTask.this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (AsyncDialogTask.this.worker == self) {
                        AsyncDialogTask.this.postRunnable.run();
                    }
                }
            });
        }
    };
    /**
     * Runs only after the worker identity check passes; onTaskFinished is called before the dialog
     * closes.
     */
    public Runnable postRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            AsyncDialogTask.this.onTaskFinished();
            if (AsyncDialogTask.this.dialogShown) {
                AsyncDialogTask.this.progressDialog.dismiss();
            }
        }
    };

    public abstract void onMessageReceived(Message message);

    public abstract void onTaskFinished();

    public abstract void runInBackground();

    public AsyncDialogTask(Context context) {
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread, so the task must
        // be built on a thread that has a Looper, and every posted callback and message runs
        // there.
        this.handler = new Handler() {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AsyncDialogTask.this.onMessageReceived(msg);
            }
        };
    }

    /**
     * Each step checks for null first, so this works when nothing is running. interrupt only sets
     * the worker's interrupt flag, and runInBackground keeps going unless it checks that flag, but
     * clearing worker stops its completion from running.
     */
    public void cancelTask() {
        Thread thread = this.worker;
        if (thread != null) {
            thread.interrupt();
            this.worker = null;
        }
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            this.progressDialog = null;
        }
        this.dialogShown = false;
    }

    public void startWithDialog(String title, String msg) {
        cancelTask();
        this.dialogShown = true;
        // Indeterminate and cancelable, with this as the cancel listener, so cancelling the dialog
        // reaches onCancel and cancels the task.
        this.progressDialog = ProgressDialog.show(this.context, title, msg, true, true, this);
        Thread thread = new Thread(this.workRunnable);
        this.worker = thread;
        thread.start();
    }

    public void startTask(boolean showDialog) {
        cancelTask();
        this.dialogShown = showDialog;
        if (showDialog) {
            // This overload registers no cancel listener, so this dialog never routes a cancel
            // into cancelTask.
            this.progressDialog = ProgressDialog.show(this.context, "", r_2.c(""));
        }
        Thread thread = new Thread(this.workRunnable);
        this.worker = thread;
        thread.start();
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        cancelTask();
    }
}
