/*
 * Groups a request ID with the fields to verify. The getters return the fields unchanged, and
 * describe() reports only the request ID.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class AlienIdCardVerification(
    val requestId: String,
    val personalNumber: String,
    val issueDate: String,
    val serialNum: String
) : Describable {
    fun getIssueDateText(): String = issueDate
    fun getPersonalNumberText(): String = personalNumber
    fun getSerialNumText(): String = serialNum
    override fun describe(): String = "$requestId"
}
