/*
 * Error carried in a parse failure when input is not acceptable TLV.
 */
package com.pririnor.welritec.payments.ruleset.tlv

internal class WelriTecPaymentsNotTlvTypeException(message: String) : RuntimeException(message)
