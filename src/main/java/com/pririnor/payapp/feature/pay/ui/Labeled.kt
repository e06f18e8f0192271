/*
 * Declares a contract for types exposing a read-only text label.
 */
package com.pririnor.payapp.feature.pay.ui

interface Labeled {
    val label: String
}
