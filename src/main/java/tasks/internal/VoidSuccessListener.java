/*
 * Success listener for Void results whose onSuccess takes no action, so a successful completion
 * has no effect through it.
 */
package tasks.internal;

import androidx.annotation.NonNull;

import com.pelvenia.ai.common.tasks.OnSuccessListener;
import com.pelvenia.ai.common.tasks.OnTokenCanceledListener;

public final class VoidSuccessListener implements OnSuccessListener<Void> {
    public VoidSuccessListener(OnTokenCanceledListener listener) {
    }

    @Override
    public void onSuccess(@NonNull Void result) {
    }
}
