/*
 * Callback that receives a Context once one is ready.
 */
package mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextListener {

    void onContextReady(@NonNull Context context);
}
