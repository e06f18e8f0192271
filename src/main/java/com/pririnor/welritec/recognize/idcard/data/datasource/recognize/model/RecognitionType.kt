/*
 * Lists the supported document kinds, each paired with a readable label used for lookup.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

enum class RecognitionType(val code: String) {
    ID_CARD("ID Card"),
    DRIVER_LICENSE("Driver's License"),
    PASSPORT("Passport"),
    ALIEN_ID_CARD("Alien Registration Card");

    companion object {
        /**
         * Matching ignores case, so "passport" yields PASSPORT; an unmatched code returns null.
         */
        fun fromCode(code: String): RecognitionType? =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
