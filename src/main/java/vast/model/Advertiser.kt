/*
 * Parcelable advertiser identity whose id and name are both optional.
 */
package vast.model

import android.os.Parcelable

interface Advertiser : Parcelable {
    val id: String?
    val name: String?
}
