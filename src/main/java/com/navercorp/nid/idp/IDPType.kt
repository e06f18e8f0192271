package com.navercorp.nid.idp

import androidx.annotation.Keep

/**
 * Identity providers a login can go through.
 */
@Keep
enum class IDPType {
    NONE,
    LINE,
    GOOGLE;

    companion object {
        /** The provider named name (any case); NONE for an unknown or empty name. */
        @JvmStatic
        fun fromString(name: String?): IDPType = values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}
