/*
 * Holds one pending operation chain and releases its head only when the current keys satisfy it,
 * then advances to next.
 */
package com.pririnor.payapp.common.support

class PendingUiOperationController<Key> {

    private var pending: PendingUiOperation<Key>? = null

    fun setOperation(operation: PendingUiOperation<Key>) =
        apply { pending = operation }

    fun consumeIfSatisfied(currentKeys: List<Key>): PendingUiOperation<Key>? {
        val op = pending ?: return null
        if (!op.isSatisfied(currentKeys)) return null

        pending = op.next
        return op
    }
}
