/*
 * Parcelable static resource with a required creative type and optional content.
 */
package vast.model

import android.os.Parcelable

interface StaticResource : Parcelable {
    val creativeType: String
    val content: String?
}
