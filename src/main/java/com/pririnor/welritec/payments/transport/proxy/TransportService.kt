/*
 * Declares suspend transport-card operations that TransportProxy.TransportServiceImpl implements.
 * Nullable results let an implementation report no answer.
 */
package com.pririnor.welritec.payments.transport.proxy

import ai.ezl.card.EzlCardInfo

interface TransportService {

    suspend fun deleteLocalEzlCard()

    suspend fun isEzlTransportIssued(): Boolean?

    suspend fun getEzlCardInfo(): EzlCardInfo?

    suspend fun checkHceDefault(): Boolean?

    suspend fun getNPayTransportIssueStatus(): Boolean?
}
