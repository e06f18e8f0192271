/*
 * Function object whose invoke calls the stored lambda and nothing else.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class ActionRunner(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
