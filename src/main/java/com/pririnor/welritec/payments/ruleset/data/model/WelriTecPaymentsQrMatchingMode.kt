/*
 * Lists the EMV TLV matching modes and serializes them as plain strings with a custom serializer
 * that never fails on an unknown name.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** How an EMV TLV rule compares its value with the scanned code's entry; a name not listed reads as UNKNOWN. */
@Serializable(with = WelriTecPaymentsQrMatchingMode.Serializer::class)
enum class WelriTecPaymentsQrMatchingMode {
    EXACTLY,
    LENGTH,
    STARTS_WITH,
    ENDS_WITH,
    LENGTH_AND_STARTS_WITH,
    LENGTH_AND_ENDS_WITH,
    CONTAINS,
    TAG_ONLY,
    NON_TERMINAL,
    UNKNOWN;

    /**
     * Writes the constant's name and reads it back by exact, case-sensitive name comparison.
     */
    object Serializer : KSerializer<WelriTecPaymentsQrMatchingMode> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("WelriTecPaymentsQrMatchingMode", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: WelriTecPaymentsQrMatchingMode) =
            encoder.encodeString(value.name)

        override fun deserialize(decoder: Decoder): WelriTecPaymentsQrMatchingMode {
            val name = decoder.decodeString()
            // For example "STARTS_WITH" decodes to STARTS_WITH, while "starts_with" or an unlisted
            // name such as "REGEX" both decode to UNKNOWN instead of throwing.
            return entries.firstOrNull { it.name == name } ?: UNKNOWN
        }
    }
}
