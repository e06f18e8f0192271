package com.pririnor.payapp.feature.pay.ui.mpm.tlv

/**
 * One parsed TLV entry: a primitive value, or a template holding the entries parsed from its value.
 */
internal sealed class TlvTag(open val tag: String, open val length: Int) {
    fun id(): String = tag

    data class Primitive(override val tag: String, override val length: Int, val value: String) : TlvTag(tag, length)

    data class Template(override val tag: String, override val length: Int, val items: List<TlvTag>) : TlvTag(tag, length)
}
