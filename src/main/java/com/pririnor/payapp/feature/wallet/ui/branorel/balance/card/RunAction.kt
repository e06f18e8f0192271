/*
 * Function object that runs the stored lambda each time it is invoked.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class RunAction(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
