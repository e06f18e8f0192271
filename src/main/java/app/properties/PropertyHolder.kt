/*
 * Holds a mutable, nullable label and an integer count, which start as null and zero.
 */
package app.properties

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PropertyHolder {
    var label: String? = null
    var count: Int = 0
}
