/*
 * Wraps a lambda as a function object that runs it when invoked.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class ActionWrapper(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
