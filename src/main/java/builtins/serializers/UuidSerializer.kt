/*
 * Serializes Kotlin Uuid values as their string form so any format that supports strings can carry
 * them. Decoding rebuilds the value from that text.
 */
package builtins.serializers

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The experimental opt-in marker carries over, so code that references this object must also opt
 * in to the Uuid API.
 */
@ExperimentalUuidApi
@PublishedApi
internal object UuidSerializer : KSerializer<Uuid> {
    /**
     * Described as a STRING primitive. Serialize writes toString, and deserialize passes the
     * decoded text unchanged to Uuid.parse.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uuid) {
        encoder.encodeString(value.toString())
    }

    /**
     * Uuid.parse throws IllegalArgumentException when the decoded text is not a valid Uuid, so
     * malformed input fails here.
     */
    override fun deserialize(decoder: Decoder): Uuid {
        return Uuid.parse(decoder.decodeString())
    }
}
