/*
 * Wraps a no-argument lambda so that invoking the object simply runs it.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class ActionDelegate(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
