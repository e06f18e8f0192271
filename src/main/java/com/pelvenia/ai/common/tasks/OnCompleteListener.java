/*
 * Listener handed the whole task, so it inspects the outcome itself.
 */
package com.pelvenia.ai.common.tasks;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
