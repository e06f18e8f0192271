package mediation;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Provide an access to a view
 */
public interface ViewProvider {

    /**
     * @return returns custom UI to be shown to the user
     */
    @NonNull
    View getView();
}
