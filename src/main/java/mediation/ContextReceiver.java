/*
 * Single-method contract for attaching an Android Context to the implementer.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextReceiver {
    void attachContext(@NonNull Context context);
}
