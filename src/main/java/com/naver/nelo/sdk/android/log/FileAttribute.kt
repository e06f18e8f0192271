/*
 * Pairs a field name with the path of a file attached to a log; serializable, and printed as
 * "name: path".
 */
package com.naver.nelo.sdk.android.log

import java.io.Serializable

data class FileAttribute(
    internal var fieldName: String,
    internal var filePath: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 5359913588461133630L
    }

    override fun toString(): String {
        return "$fieldName: $filePath"
    }
}
