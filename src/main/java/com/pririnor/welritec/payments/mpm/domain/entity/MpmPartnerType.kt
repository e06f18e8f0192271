package com.pririnor.welritec.payments.mpm.domain.entity

import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType

/**
 * Who settles an MPM payment. NAVERPAY is the domestic (dynamic) MPM; the others are overseas
 * partners. partnerName is the partner code the payment server takes.
 */
enum class MpmPartnerType(val partnerName: String) {
    NAVERPAY("NAVERPAY"),
    ALIPAY("ALIPAY"),
    UNIONPAY("UNIONPAY"),
    GLN("GLN");

    companion object {
        /** The partner of the same name, or null for no partner type. */
        fun from(partnerType: WelriTecOverseasMpmPartnerType?): MpmPartnerType? =
            partnerType?.let { type -> entries.firstOrNull { it.name == type.name } }

        fun isDynamicMpm(partnerType: MpmPartnerType?): Boolean = partnerType == NAVERPAY

        fun hasPartnerType(partnerType: MpmPartnerType?): Boolean = partnerType != null

        /** Overseas partners are the supported ones; the domestic MPM has no partner. */
        fun isSupported(partnerType: MpmPartnerType?): Boolean =
            partnerType != null && partnerType != NAVERPAY
    }
}
