/*
 * Collects the view model's card list and renders each emission except the empty placeholder list.
 * When a load fails, it also shows a long snackbar whose retry action reloads the cards for this
 * widget's id.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import com.pririnor.payapp.common.app.snackbar.PaySnackbar
import com.pririnor.payapp.feature.pay.ui.R
import kotlinx.coroutines.flow.filter
import app.payment.model.PaymentWidgetAvailableCardList

internal suspend fun PaymentWidgetConfigFragment.collectCards() {
  val viewModel = this.viewModel
  viewModel.cardList
    .filter { it != PaymentWidgetAvailableCardList.empty() }
    .collect { cards ->
      setupCardList(cards)

      // The list is set up before this check, so a failed result still reaches setupCardList.
      if (!cards.isSuccess) {
        PaySnackbar
          .makeWithAction(
            view = binding.root,
            textResId = R.string.cardsLoadFailed,
            actionTextId = R.string.retry,
            duration = PaySnackbar.Duration.LONG,
          ) {
            // The snackbar action asks the view model to load the cards again.
            viewModel.loadNPayCards(
              PaymentWidgetConfigFragment.getAppWidgetId(arguments),
              "PaymentWidgetConfigFragment PaySnackbar.makeWithAction() if cards cannot load"
            )
          }.show()
      }
    }
}
