/*
 * Carries three text fields unchanged and derives split views of the registration and serial
 * numbers.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class AlienIdCard(
    val regNumber: String,
    val issueDate: String,
    val serialNumber: String
) : Identification {
    fun getIssueDateText(): String = issueDate
    fun getRegNumberText(): String = regNumber
    /**
     * Splits at the first hyphen, so "12-34" gives "12" and "34". With no hyphen, both prefix and
     * suffix return the whole string.
     */
    fun getRegNumberPrefix(): String = regNumber.substringBefore("-")
    fun getRegNumberSuffix(): String = regNumber.substringAfter("-")
    fun getSerialNumberText(): String = serialNumber
    /**
     * Computed once, on first access. It splits at spaces and hyphens and drops blank pieces, so
     * "1 2-3" gives [1, 2, 3].
     */
    val serialNumberElements: List<String> by lazy {
        getSerialNumberText().split(" ", "-").filter(String::isNotBlank)
    }
}
