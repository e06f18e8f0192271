package credentials.util

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.credentials.b_2
import androidx.credentials.f_2
import androidx.credentials.h_2
import androidx.credentials.q1_2
import annotations.PublicApi
import compat.ApiLevel

/**
 * Builds the request bundle together with its display info and a credential type icon.
 */
@ApiLevel(Build.VERSION_CODES.M)
public class CredentialRequestBundler {

    public companion object {

        /**
         * Returns the request data bundle with the display info bundle stored under
         * BUNDLE_KEY_REQUEST_DISPLAY_INFO. The display info bundle gets an icon
         * that depends on the type of the request.
         */
        @PublicApi
        @ApiLevel(Build.VERSION_CODES.M)
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @JvmStatic
        public fun createBundle(
            request: b_2,
            context: Context,
        ): Bundle {
            val bundle = request.d()

            val displayInfo = request.e()
            val displayInfoBundle = displayInfo.f()

            // Checks run in order, so a request matching f_2 gets the first icon even if it also
            // matches h_2; any other request falls back to the last icon.
            val credentialTypeIcon =
                if (request is f_2) {
                    Icon.createWithResource(context, q1_2.a_2.c)
                } else if (request is h_2) {
                    Icon.createWithResource(context, q1_2.a_2.b)
                } else {
                    Icon.createWithResource(context, q1_2.a_2.a)
                }
            displayInfoBundle.putParcelable(
                "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                credentialTypeIcon,
            )

            // The display info is attached under its own key to the bundle obtained from
            // request.d(), and that same bundle is returned.
            bundle.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfoBundle)

            return bundle
        }
    }
}
