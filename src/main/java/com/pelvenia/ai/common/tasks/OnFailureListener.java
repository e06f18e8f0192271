/*
 * Listener that receives only the exception, not the task.
 */
package com.pelvenia.ai.common.tasks;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface OnFailureListener {
    void onFailure(@NonNull Exception exception);
}
