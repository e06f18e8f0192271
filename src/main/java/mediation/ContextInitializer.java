/*
 * Single-method hook for setting something up from an Android Context.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {
    void initialize(@NonNull Context context);
}
