/*
 * Function object whose invoke does nothing at all.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class NoOpAction : () -> Unit { override fun invoke() { } }
