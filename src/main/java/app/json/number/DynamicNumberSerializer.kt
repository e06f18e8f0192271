/*
 * Converts any Number to and from a serialized value. JSON output keeps the number's own text, and
 * JSON input comes back as a Long for whole numbers and a Double otherwise. Other formats fall
 * back to plain doubles in both directions.
 */
package app.json.number

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

object DynamicNumberSerializer : KSerializer<Number> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DynamicNumber", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Number) {
        val jsonEncoder = encoder as? JsonEncoder
        if (jsonEncoder != null) {
            // JsonPrimitive writes value.toString(), so Int 5 is written as 5 and not 5.0.
            jsonEncoder.encodeJsonElement(JsonPrimitive(value))
        } else {
            encoder.encodeDouble(value.toDouble())
        }
    }

    override fun deserialize(decoder: Decoder): Number {
        val jsonDecoder = decoder as? JsonDecoder
        if (jsonDecoder != null) {
            val primitive = jsonDecoder.decodeJsonElement().jsonPrimitive
            // Long is tried first: "12" gives Long 12, while "12.5" fails that check and gives
            // Double 12.5. Content that fits neither, such as "abc", throws IllegalStateException.
            return primitive.longOrNull
                ?: primitive.doubleOrNull
                ?: error("Invalid numeric value for amount: ${primitive.content}")
        }
        return decoder.decodeDouble()
    }
}
