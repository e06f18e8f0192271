/*
 * Continuation over a task of one result type whose declared output is a list of tasks of that
 * type; its constructor takes a collection.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Continuation;
import com.pelvenia.ai.common.tasks.Task;

import java.util.Collection;
import java.util.List;

public final class AllTasksContinuation<TResult> implements Continuation<TResult, List<Task<TResult>>> {
    public AllTasksContinuation(Collection collection) {
    }

    @Override
    public List<Task<TResult>> then(@NonNull Task<TResult> task) {
        return null;
    }
}
