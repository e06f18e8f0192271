package com.pririnor.welritec.payments.mpm.overseas

import androidx.annotation.DrawableRes

/**
 * QR affiliation of an integration-paid overseas MPM QR. The order sheet shows [affiliationIcon]
 * as its top image for any affiliation other than UNKNOWN.
 */
enum class WelriTecOverseasMpmQrAffiliation(@DrawableRes val affiliationIcon: Int) {
    UNKNOWN(0);

    companion object {
        /**
         * A null or unmatched name gives UNKNOWN; matching is exact and case-sensitive.
         */
        fun from(name: String?): WelriTecOverseasMpmQrAffiliation {
            return values().firstOrNull { it.name == name } ?: UNKNOWN
        }
    }
}
