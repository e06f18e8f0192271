/*
 * Carries the name, personal number and issue date unchanged, plus the personal number split at
 * its first hyphen.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class IdCard(
    val name: String,
    val personalNumber: String,
    val issueDate: String
) : Identification {
    fun getIssueDateText(): String = issueDate
    fun getNameText(): String = name
    fun getPersonalNumberText(): String = personalNumber
    /**
     * With no hyphen, prefix and suffix both return the whole number.
     */
    fun getPersonalNumberPrefix(): String = personalNumber.substringBefore("-")
    fun getPersonalNumberSuffix(): String = personalNumber.substringAfter("-")
}
