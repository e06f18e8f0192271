/*
 * Copies member-status data, result code, status code, exception message and url, between
 * PayMemberStatusModel and the PayMemberStatus entity, which is imported from the payapp.auth
 * package rather than the domain entity package.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.PayMemberStatusModel
import payapp.auth.PayMemberStatus
import com.pririnor.welritec.core.support.Mapper

object PayMemberStatusMapper : Mapper<PayMemberStatus, PayMemberStatusModel> {
    /**
     * Every value is copied as is, with no mapping of codes.
     */
    override fun map(from: PayMemberStatus) = PayMemberStatusModel(
        resultCode = from.resultCode,
        memberStatusCode = from.memberStatusCode,
        exceptionMessage = from.exceptionMessage,
        url = from.url
    )

    override fun reverse(from: PayMemberStatusModel) = PayMemberStatus(
        resultCode = from.resultCode,
        memberStatusCode = from.memberStatusCode,
        exceptionMessage = from.exceptionMessage,
        url = from.url
    )
}
