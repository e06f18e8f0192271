/*
 * Carries five text fields unchanged. Only the registration number gets a derived view, which
 * splits it into pieces.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class DriverLicense(
    val name: String,
    val personalNumber: String,
    val regNumber: String,
    val issueDate: String,
    val serialCode: String
) : Identification {
    fun getIssueDateText(): String = issueDate
    fun getNameText(): String = name
    fun getPersonalNumberText(): String = personalNumber
    fun getRegNumberText(): String = regNumber
    /**
     * Computed once, on first use. It splits at spaces and hyphens and drops blank pieces, so
     * "11-22 33" gives [11, 22, 33].
     */
    val regNumberElements: List<String> by lazy {
        getRegNumberText().split(" ", "-").filter(String::isNotBlank)
    }
    fun getSerialCodeText(): String = serialCode
}
