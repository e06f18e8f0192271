/*
 * Declares a single-method functional interface that builds a serializer from the serializers
 * given for each type parameter.
 */
package builtins.serializers

import kotlinx.serialization.KSerializer

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Inserted into generated code and should not be used directly",
)
public fun interface GeneratedSerializerFactory {
    public fun create(vararg typeParamsSerializers: KSerializer<*>): KSerializer<*>
}
