/*
 * Bridges a cancellation token to a task: when the token reports cancellation, the task held by
 * the given completion source is moved to the canceled state.
 */
package tasks.internal;

import com.pelvenia.ai.common.tasks.OnTokenCanceledListener;
import com.pelvenia.ai.common.tasks.TaskCompletionSource;

public final class CancelTokenListener implements OnTokenCanceledListener {
    public TaskCompletionSource taskSource;

    public CancelTokenListener(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onCanceled() {
        this.taskSource.task.trySetCanceled();
    }
}
