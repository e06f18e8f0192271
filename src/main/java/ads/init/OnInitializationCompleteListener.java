/*
 * Callback interface that receives an InitializationStatus when initialization has finished.
 */
package ads.init;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    public abstract void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
