/*
 * Parsed tag-length-value tree: a primitive keeps its raw string value, and a template keeps the
 * child elements decoded from that value.
 */
package com.pririnor.welritec.payments.ruleset.tlv

sealed class TlvElement(
    open val tag: String,
    open val length: Int
) {
    data class TlvPrimitive(
        override val tag: String,
        override val length: Int,
        val value: String
    ) : TlvElement(tag, length)

    data class TlvTemplate(
        override val tag: String,
        override val length: Int,
        val value: List<TlvElement>
    ) : TlvElement(tag, length)
}
