/*
 * Consent screen state: either Idle, or Terms carrying the terms list and a
 * provision-registration-required flag.
 */
package com.pririnor.welritec.payments.transport.ui.support

import ai.ezl.card.TransportTermsInfo

internal sealed class ConsentUiState {
    object Idle : ConsentUiState()
    data class Terms(
        val termsList: List<TransportTermsInfo>,
        val requireProvisionRegistration: Boolean
    ) : ConsentUiState()
}
