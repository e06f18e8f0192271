/*
 * Accepts every throwable, because invoke returns true for any error.
 */
package com.pririnor.payapp.feature.membership.ui

object ErrorIfFailurePredicate : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        return true
    }
}
