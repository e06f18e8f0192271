/*
 * Base ad callbacks extended with a failed-to-show error report.
 */
package mediation;

import androidx.annotation.NonNull;

import ads.AdError;

public interface ErrorAwareCallbacks extends BaseAdCallbacks {
    void onAdFailedToShow(@NonNull AdError adError);
}
