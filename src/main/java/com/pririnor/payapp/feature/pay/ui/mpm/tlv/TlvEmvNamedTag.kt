package com.pririnor.payapp.feature.pay.ui.mpm.tlv

/**
 * EMV TLV Tag 정의
 * Template Tag 그룹 구분용
 */
internal object TlvEmvNamedTag {

    /**
     * Template 으로 파싱하는 Tag. (26 ~ 51 / 62, 64 / 80 ~ 99)
     */
    val TEMPLATE_TYPE_TAGS by lazy {
        val tags = mutableListOf<String>()
        tags.addAll((26..51).map { it.toString() })
        tags.addAll(
            listOf(
                "62",
                "64"
            )
        )
        tags.addAll((80..99).map { it.toString() })
        // Tags are compared as two-digit decimal strings, and every entry lies in 10..99, so each
        // matches the parsed tag text exactly.
        setOf(*tags.toTypedArray())
    }

    /**
     * Template ID 용 Tag. (15, 16)
     */
    val TEMPLATE_ID_TAGS = setOf("15", "16")
}
