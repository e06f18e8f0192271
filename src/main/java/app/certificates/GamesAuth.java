/*
 * Holds the OAuth scope string for first-party Games access, marked to be kept for SDK use, with
 * no behavior.
 */
package app.certificates;

import androidx.annotation.NonNull;

@com.google.android.gms.common.annotation.KeepForSdk
@com.google.errorprone.annotations.CheckReturnValue
public class GamesAuth {
    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public static final String FIRST_PARTY_SCOPE = "https://www.googleapis.com/auth/games.firstparty";
}
