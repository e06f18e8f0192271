package com.pelvenia.ai.common.tasks;

import annotations.Nullable2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface SuccessContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(@Nullable2 TResult result);
}
