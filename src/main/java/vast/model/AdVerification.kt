/*
 * Parcelable verification entry with a required vendor, plus an optional script, parameters and
 * not-executed URL.
 */
package vast.model

import android.os.Parcelable

interface AdVerification : Parcelable {
    val vendor: String
    val javaScriptResource: JavaScriptResource?
    val verificationParameters: String?
    val verificationNotExecutedUrl: String?
}
