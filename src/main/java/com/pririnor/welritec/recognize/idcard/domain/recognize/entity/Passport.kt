/*
 * Passport fields, including dates, kept as unparsed strings and usable as an Identification.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class Passport(
    val fullNameKor: String,
    val regNumber: String,
    val birthDate: String,
    val issueDate: String,
    val expireDate: String
) : Identification
