/*
 * Parcelable ad category whose authority is required and whose code may be null.
 */
package vast.model

import android.os.Parcelable

interface Category : Parcelable {
    val authority: String
    val categoryCode: String?
}
