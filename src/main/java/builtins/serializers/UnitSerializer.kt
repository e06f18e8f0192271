/*
 * Serializes Unit by forwarding the descriptor, serialize and deserialize to an ObjectSerializer
 * named kotlin.Unit that holds the Unit instance.
 */
package builtins.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
internal object UnitSerializer : KSerializer<Unit> {
    private val unitSerializer = ObjectSerializer("kotlin.Unit", Unit)

    /**
     * Read through a getter on each access rather than copied into a field.
     */
    override val descriptor: SerialDescriptor
        get() = unitSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Unit) = unitSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder) = unitSerializer.deserialize(decoder)
}
