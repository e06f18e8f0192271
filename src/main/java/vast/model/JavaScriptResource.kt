/*
 * Parcelable script reference whose apiFramework is required and whose URI and browser flag are
 * optional.
 */
package vast.model

import android.os.Parcelable

interface JavaScriptResource : Parcelable {
    val apiFramework: String
    val browserOptional: Boolean?
    val uri: String?
}
