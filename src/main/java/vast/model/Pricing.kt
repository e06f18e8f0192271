/*
 * Parcelable price entry whose model and currency are required and whose price text is optional.
 */
package vast.model

import android.os.Parcelable

interface Pricing : Parcelable {
    val model: String
    val currency: String
    val price: String?
}
