/*
 * Holds only the result code that TransportActivityContract reads back.
 */
package com.pririnor.welritec.payments.transport.ui.home

data class TransportActivityResult(
    val resultCode: Int,
)
