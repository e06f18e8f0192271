package com.pririnor.payapp.feature.pay.ui.mpm.tlv

/**
 * Result of [TlvParser.parseTlv]: the parsed tags in input order, or the error that stopped parsing.
 */
internal sealed class TlvParseResult {
    data class Success(val items: List<TlvTag>) : TlvParseResult() {
        val tags: List<TlvTag> get() = items
    }

    data class Failure(val throwable: Throwable) : TlvParseResult()
}
