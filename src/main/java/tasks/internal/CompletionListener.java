/*
 * Callback handed a finished task; the notifiers and continuation runners implement it.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Task;

public interface CompletionListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
