/*
 * Builds a card request from a selected card by copying only its cid, cardCorp and dcbCardCorp; a
 * null card yields a null request instead of an error.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayCardRequest
import app.payment.model.NPayCard

internal object NPayCardRequestMapper : OneWayMapper<NPayCard?, NPayCardRequest?> {
    override fun map(from: NPayCard?): NPayCardRequest? {
        from ?: return null
        return NPayCardRequest(
            cid = from.cid,
            cardCorp = from.cardCorp,
            dcbCardCorp = from.dcbCardCorp,
        )
    }
}
