/*
 * Callback contract for picking an existing payment card or asking to add one.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import app.payment.model.NPayCard

interface CardClickListener {
    fun onCardSelected(card: NPayCard, adapterPosition: Int)
    fun onAddCardClicked()
}
