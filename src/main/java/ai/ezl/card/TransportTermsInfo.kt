/*
 * Holds one transport term's title, detail URL, code, essential, agreed and checked flags, and its
 * TransportTermsOrigin.
 */
package ai.ezl.card

import com.pririnor.welritec.payments.transport.domain.entity.TransportTermsOrigin

data class TransportTermsInfo(
    val title: String,
    val termsDetailUrl: String,
    val termsCode: String,
    val isEssential: Boolean,
    val isAlreadyAgreed: Boolean,
    val isChecked: Boolean,
    val termsOrigin: TransportTermsOrigin,
)
