/*
 * Adapts a BackgroundTask to AsyncDialogTask. It forwards runInBackground on the worker thread and
 * onTaskFinished on the handler's thread to the callback.
 */
package app.security.transkey;

import android.content.Context;
import android.os.Message;

public class CallbackProgressTask extends AsyncDialogTask {
    public BackgroundTask callback = null;
    public Boolean running = false;

    public CallbackProgressTask(Context context) {
        super(context);
    }

    public CallbackProgressTask(Context context, BackgroundTask task) {
        super(context);
        this.callback = task;
    }

    @Override // app.security.transkey.AsyncDialogTask
    public void startTask(boolean loadingDialog) {
        super.startTask(loadingDialog);
    }

    @Override // app.security.transkey.AsyncDialogTask
    public void onMessageReceived(Message message) {
        int what = message.what;
    }

    @Override // app.security.transkey.AsyncDialogTask
    public void runInBackground() {
        this.running = false;
        // callback must be set through the constructor or setCallback before starting; otherwise
        // this throws NullPointerException on the worker thread.
        this.callback.runInBackground();
        // The empty message reaches onMessageReceived, which does nothing with it; completion
        // arrives through the post in workRunnable instead.
        this.handler.sendEmptyMessage(0);
    }

    @Override // app.security.transkey.AsyncDialogTask
    public void onTaskFinished() {
        this.callback.onTaskFinished();
    }

    public void setCallback(BackgroundTask task) {
        this.callback = task;
    }
}
