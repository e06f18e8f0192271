/*
 * Holds either a parsed TLV element list, searchable by tag, or the Throwable that stands in its
 * place.
 */
package com.pririnor.welritec.payments.ruleset.tlv

sealed class TlvResult {
    data class Success(val tlvSequence: List<TlvElement>) : TlvResult() {
        /**
         * Returns only the first element with the tag, so later duplicates are ignored.
         */
        fun findEntryByTag(tag: String): TlvElement? {
            return tlvSequence.find { it.tag == tag }
        }

        /**
         * Null when the tag is missing or its element is not a TlvPrimitive.
         */
        val additionalData: String?
            get() = (findEntryByTag(ADDITIONAL_DATA_TAG) as? TlvElement.TlvPrimitive)?.value
    }

    data class Failure(val throwable: Throwable) : TlvResult()

    companion object {
        const val ADDITIONAL_DATA_TAG = "58"
    }
}
