/*
 * Holds one verification vendor's key, parameters and script URL, parsing the URL eagerly so a
 * malformed address fails construction with InvalidParameterException rather than later.
 */
package omid.integration

import androidx.annotation.RestrictTo
import java.net.MalformedURLException
import java.net.URL
import java.security.InvalidParameterException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class OmidVerificationVendor(
    val vendorKey: String,
    val verificationParameters: String,
    mJavaScriptResourceUrl: String,
) {
    val javaScriptResourceUrl: URL = try {
        URL(mJavaScriptResourceUrl)
    } catch (e: MalformedURLException) {
        throw InvalidParameterException("Not ready to read omid verification script - ${e.message}")
    }
}
