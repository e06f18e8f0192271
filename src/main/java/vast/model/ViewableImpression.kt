/*
 * Parcelable URL lists for viewable, not-viewable and undetermined outcomes.
 */
package vast.model

import android.os.Parcelable

interface ViewableImpression : Parcelable {
    val viewable: List<String>
    val notViewable: List<String>
    val viewUndetermined: List<String>
}
