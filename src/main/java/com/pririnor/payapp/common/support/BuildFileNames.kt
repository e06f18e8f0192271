/*
 * Builds a file name from a base name, optional prefixes and an extension.
 */
package com.pririnor.payapp.common.support

object BuildFileNames {
    fun formatFileName(name: String, extension: String = "pref", buildFlavorBound: Boolean = false, buildTypeBound: Boolean = false): String {
        var fileName = name
        if (buildFlavorBound) {
            fileName = "real.$fileName"
        }

        if (buildTypeBound) {
            // Added last, so both flags give market.real.x.pref for x.
            fileName = "market.$fileName"
        }

        fileName += ".$extension"
        return fileName
    }
}
