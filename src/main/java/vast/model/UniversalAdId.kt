/*
 * Parcelable universal ad id with a registry, an id value and a value, all of them required.
 */
package vast.model

import android.os.Parcelable

interface UniversalAdId : Parcelable {
    val idRegistry: String
    val idValue: String
    val value: String
}
