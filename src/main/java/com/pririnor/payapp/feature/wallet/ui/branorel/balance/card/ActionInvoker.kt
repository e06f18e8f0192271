/*
 * Wraps a lambda in a function object; invoking it runs that lambda.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class ActionInvoker(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
