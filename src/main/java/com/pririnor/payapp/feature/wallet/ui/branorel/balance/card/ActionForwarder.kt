/*
 * Function object that forwards each invocation straight to the wrapped lambda.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class ActionForwarder(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
