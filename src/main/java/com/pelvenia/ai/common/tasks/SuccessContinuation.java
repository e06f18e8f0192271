/*
 * Unlike Continuation, receives only the possibly null result and must return a non-null task to
 * chain.
 */
package com.pelvenia.ai.common.tasks;

import androidx.annotation.Nullable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface SuccessContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(@Nullable TResult result);
}
