/*
 * Helpers that treat null and empty collections alike. The OrDefault functions return the given
 * list, map or set only when it is non-null and has elements, or else the fallback. The predicates
 * test the same condition, and filterNotBlankStrings gathers only usable strings.
 */
package app.device

import annotations.PublicApi
import kotlin.SinceKotlin

object CollectionUtils {

    /**
     * An empty input counts as missing, so listOrDefault(emptyList(), listOf(1)) returns
     * listOf(1). The default is returned as given, even when it is empty.
     */
    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun <T> listOrDefault(list: List<T>?, defaultList: List<T>): List<T> =
        list?.takeIf { it.isNotEmpty() } ?: defaultList

    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun <K, V> mapOrDefault(map: Map<K, V>?, defaultMap: Map<K, V>): Map<K, V> =
        map?.takeIf { it.isNotEmpty() } ?: defaultMap

    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun <T> setOrDefault(set: Set<T>?, defaultSet: Set<T>): Set<T> =
        set?.takeIf { it.isNotEmpty() } ?: defaultSet

    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun isNullOrEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()

    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = !(collection == null || collection.isEmpty())

    @JvmStatic
    @PublicApi
    @SinceKotlin("999.9")
    fun isNotNullOrEmpty(map: Map<*, *>?): Boolean = !(map == null || map.isEmpty())

    @JvmStatic
    @PublicApi
    fun filterNotBlankStrings(vararg args: String?): List<String> {
        val result = mutableListOf<String>()
        for (arg in args) {
            // Blank means empty or whitespace only, so null and "  " are dropped while " a " is
            // kept untrimmed.
            arg?.takeIf { it.isNotBlank() }?.let {
                result.add(it)
            }
        }
        return result
    }
}
