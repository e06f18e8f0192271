/*
 * Defines three string constants for attestation conveyance preference values.
 */
package app.settings;

import androidx.annotation.NonNull;

public @interface AttestationConveyancePreference {
   @NonNull String NONE = "none";

   @NonNull String INDIRECT = "indirect";

   @NonNull String DIRECT = "direct";
}
