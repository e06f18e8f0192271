/*
 * Its constructor's only effect is initializing ContentSource with the given context.
 */
package app.certificates;

import androidx.annotation.VisibleForTesting;

import android.content.Context;

@VisibleForTesting
public final class ContextHolder {
    public ContextHolder(Context context) {
        ContentSource.initialize(context);
    }
}
