/*
 * Parcelable extension node whose children nest as further Extension entries.
 */
package vast.model

import android.os.Parcelable

interface Extension : Parcelable {
    val name: String
    val value: String?
    val attributes: Map<String, String>
    val child: List<Extension>
}
