/*
 * Converts family socket connection settings both ways between the data-layer body and the payment
 * model. Both directions copy the web socket URL, channel and event name unchanged, so
 * reverse(map(x)) holds the same values as x.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.NPayFamilySocket
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilySocketBody

internal object NPayFamilySocketBodyMapper : Mapper<NPayFamilySocketBody, NPayFamilySocket> {
    override fun map(from: NPayFamilySocketBody): NPayFamilySocket = NPayFamilySocket(
        webSocketUrl = from.webSocketUrl,
        channel = from.channel,
        eventName = from.eventName
    )

    override fun reverse(from: NPayFamilySocket): NPayFamilySocketBody = NPayFamilySocketBody(
        webSocketUrl = from.webSocketUrl,
        channel = from.channel,
        eventName = from.eventName
    )
}
