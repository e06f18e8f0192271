/*
 * Immutable Collection of LocaleWrapper values that delegates every query to an internal List. It
 * can be built from a comma-separated tag string, from varargs or from a list. Equality and
 * hashCode follow the wrapped list, so two lists match only when the tags match in the same order.
 * The companion's default reads the package provider on each access.
 */
package locale

import androidx.compose.runtime.Immutable

@Immutable
class LocaleList : Collection<LocaleWrapper> {

    val localeList: List<LocaleWrapper>

    override val size: Int

    constructor(languageTags: String) {
        // Splits on commas and trims each piece, so "en-US, ko-KR" yields en-US and ko-KR; no
        // piece is filtered out.
        this.localeList = languageTags.split(",").map { LocaleWrapper(it.trim()) }
        this.size = localeList.size
    }

    constructor(vararg locales: LocaleWrapper) : this(locales.toList())

    constructor(localeList: List<LocaleWrapper>) {
        this.localeList = localeList
        this.size = localeList.size
    }

    override fun iterator(): Iterator<LocaleWrapper> {
        return localeList.iterator()
    }

    override fun contains(element: LocaleWrapper): Boolean {
        return localeList.contains(element = element)
    }

    override fun containsAll(elements: Collection<LocaleWrapper>): Boolean {
        return localeList.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return localeList.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LocaleList -> false
            localeList != other.localeList -> false
            else -> true
        }
    }

    /**
     * Throws IndexOutOfBoundsException when i is outside 0 until size, including on an empty list.
     */
    fun getLocale(i: Int): LocaleWrapper {
        return localeList[i]
    }

    override fun hashCode(): Int {
        return localeList.hashCode()
    }

    override fun toString(): String {
        return "LocaleList(localeList=$localeList)"
    }

    companion object {

        /**
         * Shared instance that holds no locales.
         */
        val empty = LocaleList(emptyList())

        /**
         * Rebuilt on every access from provider, so it tracks changes to Locale.getDefault.
         */
        @Suppress("Unused")
        val default: LocaleList
            get() = provider.localeList
    }
}
