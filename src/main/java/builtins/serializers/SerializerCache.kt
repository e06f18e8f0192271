/*
 * Caches one computed serializer per class in a concurrent map, calling compute lazily on the
 * first lookup of each key.
 */
package builtins.serializers

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal class SerializerCache<T : Any>(
    private val compute: (KClass<*>) -> KSerializer<T>,
) : Cache<T> {

    private val cache = ConcurrentHashMap<Class<*>, Creative<T>>()

    /**
     * Keys use key.java, so different KClass instances for the same class share one entry; under
     * contention compute may run twice, but one stored result wins.
     */
    override fun get(key: KClass<Any>): KSerializer<T>? = cache.getOrPut(key.java, { Creative(compute(key)) }).serializer

    override fun contains(key: KClass<*>): Boolean = cache.containsKey(key.java)
}
