/*
 * Callbacks for reporting a chosen card detail, or a cancel request that carries a cid.
 */
package com.pririnor.welritec.payments.core.card

import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardDetail

interface WelriTecCardActionListener {
    fun onCardDetailSelected(cardDetail: WelriTecNPayCardDetail)
    fun onCardCancelRequested(cid: String)
}
