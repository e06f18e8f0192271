/*
 * Enumerates identity provider kinds, each with a display name, and maps strings back to them.
 */
package com.navercorp.nid.idp.domain.vo

import androidx.annotation.Keep

@Keep
enum class NidIDPType(val idpName: String) {
    NONE("None"),
    FACEBOOK("Facebook"),
    LINE("LINE"),
    GOOGLE("Google"),
    ;

    companion object {
        @Keep
        fun from(name: String?): NidIDPType {
            name ?: return NONE

            // Matches the enum constant name, case-sensitively, not idpName: "LINE" gives LINE,
            // but "Facebook" or unknown text gives NONE.
            NidIDPType.values().forEach { type ->
                if (name == type.name) {
                    return type
                }
            }

            return NONE
        }
    }
}
