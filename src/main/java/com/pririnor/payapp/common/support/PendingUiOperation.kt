/*
 * Describes UI operations that wait until certain keys appear in the current key list, each
 * optionally chained to a follow-up through next. Four variants are satisfied once their own key
 * is present, while ExpandAdded waits for any key missing from its snapshot of old keys. The
 * controller checks isSatisfied against current keys and, once true, returns the operation and
 * advances to next.
 */
package com.pririnor.payapp.common.support

import android.os.Bundle

sealed class PendingUiOperation<Key> {

    /**
     * Defaults to null, which ends the chain; each variant overrides it through its constructor.
     */
    open val next: PendingUiOperation<Key>? = null

    abstract fun isSatisfied(currentKeys: List<Key>): Boolean

    data class Expand<Key>(
        val key: Key,
        val extras: Bundle = Bundle.EMPTY,
        override val next: PendingUiOperation<Key>? = null,
    ) : PendingUiOperation<Key>() {

        override fun isSatisfied(currentKeys: List<Key>): Boolean =
            currentKeys.find { it == key } != null
    }

    data class Immerse<Key>(
        val key: Key,
        val extras: Bundle = Bundle.EMPTY,
        override val next: PendingUiOperation<Key>? = null,
    ) : PendingUiOperation<Key>() {

        override fun isSatisfied(currentKeys: List<Key>): Boolean =
            currentKeys.find { it == key } != null
    }

    data class ExpandAdded<Key>(
        val oldKeys: Set<Key>,
        val extras: Bundle = Bundle.EMPTY,
        override val next: PendingUiOperation<Key>? = null,
    ) : PendingUiOperation<Key>() {

        /**
         * With oldKeys {a, b} and current [a, c], c is new, so this is true.
         */
        override fun isSatisfied(currentKeys: List<Key>): Boolean =
            findNewKey(currentKeys) != null

        // First key that was not present in oldKeys.
        fun findNewKey(currentKeys: List<Key>): Key? =
            currentKeys.find { !oldKeys.contains(it) }
    }

    data class ScrollToAdded<Key>(
        val key: Key,
        val extras: Bundle = Bundle.EMPTY,
        override val next: PendingUiOperation<Key>? = null,
    ) : PendingUiOperation<Key>() {

        override fun isSatisfied(currentKeys: List<Key>): Boolean =
            currentKeys.find { it == key } != null
    }

    data class Refresh<Key>(
        val key: Key,
        val extras: Bundle = Bundle.EMPTY,
        override val next: PendingUiOperation<Key>? = null,
    ) : PendingUiOperation<Key>() {

        override fun isSatisfied(currentKeys: List<Key>): Boolean =
            currentKeys.find { it == key } != null
    }
}
