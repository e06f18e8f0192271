/*
 * Parcelable interactive file description in which every field may be null.
 */
package vast.model

import android.os.Parcelable

interface InteractiveCreativeFile : Parcelable {
    val type: String?
    val apiFramework: String?
    val variableDuration: Boolean?
    val uri: String?
}
