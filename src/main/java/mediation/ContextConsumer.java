/*
 * Single-method callback through which a caller hands over an Android Context.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextConsumer {
    void bindContext(@NonNull Context context);
}
