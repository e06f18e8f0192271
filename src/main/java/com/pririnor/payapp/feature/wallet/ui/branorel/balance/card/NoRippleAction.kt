/*
 * Wraps a lambda and calls it unchanged, adding no other behaviour.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class NoRippleAction(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
