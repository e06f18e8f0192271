/*
 * Parcelable caption file description whose type, language and URI are each optional.
 */
package vast.model

import android.os.Parcelable

interface ClosedCaptionFile : Parcelable {
    val type: String?
    val language: String?
    val uri: String?
}
