/*
 * Callback that turns a finished task into a value of another type.
 */
package com.pelvenia.ai.common.tasks;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task);
}
