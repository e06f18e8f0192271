package com.pririnor.payapp.feature.pay.ui.mpm.tlv

/**
 * TLV 타입이 아닌 경우
 */
internal class NotTlvTypeException : RuntimeException()
