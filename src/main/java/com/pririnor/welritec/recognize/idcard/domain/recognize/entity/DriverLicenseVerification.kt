/*
 * Groups a request ID with the registration number, serial code and issue date. The getters return
 * these unchanged, and describe() returns only the ID.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class DriverLicenseVerification(
    val requestId: String,
    val regNumber: String,
    val serialCode: String,
    val issueDate: String
) : Describable {
    fun getIssueDateText(): String = issueDate
    fun getRegNumberText(): String = regNumber
    fun getSerialCodeText(): String = serialCode
    override fun describe(): String = "$requestId"
}
