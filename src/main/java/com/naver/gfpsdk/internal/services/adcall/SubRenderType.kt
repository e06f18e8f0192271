/*
 * Resolves a render subtype from its short type name, falling back to NONE.
 */
package com.naver.gfpsdk.internal.services.adcall

enum class SubRenderType(val typeName: String) {
    NONE(""),
    NATIVE_NORMAL("NN"),
    NATIVE_SIMPLE("NS");

    companion object {

        /**
         * Matching ignores case, so "nn" gives NATIVE_NORMAL, while null or "xx" matches nothing
         * and gives NONE.
         */
        fun fromTypeName(typeName: String?): SubRenderType =
            values().firstOrNull { it.typeName.equals(typeName, ignoreCase = true) } ?: NONE
    }
}
