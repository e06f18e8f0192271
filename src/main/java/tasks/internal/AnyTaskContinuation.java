/*
 * Continuation taking a task of objects and declared to produce another task of objects; it is
 * built from a collection.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.Continuation;
import com.pelvenia.ai.common.tasks.Task;

import java.util.Collection;

public final class AnyTaskContinuation implements Continuation<Object, Task<Object>> {
    public AnyTaskContinuation(Collection collection) {
    }

    @Override
    public Task<Object> then(@NonNull Task<Object> task) {
        return null;
    }
}
