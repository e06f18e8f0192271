/*
 * Adapts any Kotlin Collection to the EmbeddingMatchOrBuilder base by supplying its own iterator
 * and size.
 */
package builtins.serializers

import kotlinx.serialization.KSerializer

@PublishedApi
internal abstract class CollectionSerializer<E, C : Collection<E>, B>(
    element: KSerializer<E>
) : EmbeddingMatchOrBuilder<E, C, B>(element, null) {
    override fun C.iterator(): Iterator<E> = iterator()

    override fun C.size(): Int = size
}
