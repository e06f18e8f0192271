/*
 * Contract for types that can produce a descriptive string of themselves.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

interface Describable {
    fun describe(): String
}
