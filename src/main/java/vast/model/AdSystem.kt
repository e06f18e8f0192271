/*
 * Parcelable ad server name and version, either of which may be absent.
 */
package vast.model

import android.os.Parcelable

interface AdSystem : Parcelable {
    val adServerName: String?
    val version: String?
}
