package credentials.util

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.R
import annotations.PublicApi
import androidx.annotation.RequiresApi as ApiLevel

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
            request: CreateCredentialRequest,
            context: Context,
        ): Bundle {
            val bundle = request.credentialData

            val displayInfo = request.displayInfo
            val displayInfoBundle = displayInfo.toBundle()

            // Checks run in order, so a request matching CreatePasswordRequest gets the first icon even if it also
            // matches CreatePublicKeyCredentialRequest; any other request falls back to the last icon.
            val credentialTypeIcon =
                if (request is CreatePasswordRequest) {
                    Icon.createWithResource(context, R.drawable.ic_password)
                } else if (request is CreatePublicKeyCredentialRequest) {
                    Icon.createWithResource(context, R.drawable.ic_passkey)
                } else {
                    Icon.createWithResource(context, R.drawable.ic_other_sign_in)
                }
            displayInfoBundle.putParcelable(
                "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                credentialTypeIcon,
            )

            // The display info is attached under its own key to the bundle obtained from
            // request.credentialData, and that same bundle is returned.
            bundle.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfoBundle)

            return bundle
        }
    }
}
