/*
 * Owns a token state that also serves as the token, and cancel signals it by completing that
 * state's task with a null result.
 */
package com.pelvenia.ai.common.tasks;

import androidx.annotation.Keep;

import taskimpl.CancelTokenState;

@Keep
public class CancellationTokenSource {
    public final CancelTokenState tokenState = new CancelTokenState();

    public CancellationToken getToken() {
        return tokenState;
    }

    public void cancel() {
        tokenState.task.trySetResult(null);
    }
}
