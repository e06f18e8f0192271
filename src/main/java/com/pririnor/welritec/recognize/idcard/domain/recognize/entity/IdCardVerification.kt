/*
 * Pairs a request ID with a personal number and issue date. describe() returns only the request
 * ID.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class IdCardVerification(
    val requestId: String,
    val personalNumber: String,
    val issueDate: String
) : Describable {
    fun getIssueDateText(): String = issueDate
    fun getPersonalNumberText(): String = personalNumber
    override fun describe(): String = "$requestId"
}
