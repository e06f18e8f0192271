/*
 * Fills a ComposeView with either one action button or a list of buttons for a payment history
 * entry. It hides the view when there is nothing to show. Both methods follow the same path: check
 * for empty input, make the view visible, set its disposal strategy, then replace its content and
 * pass clicks back through onActionButtonClick.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import paymenthistory.actionbutton.PaymentHistoryActionButton
import paymenthistory.actionbutton.PaymentHistoryActionButtonList
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import app.payment.model.PaymentHistoryActionButtonUiModel

object PaymentHistoryActionButtonBinder {

    /**
     * Bind single action button to ComposeView.
     */
    fun setActionButton(
        actionButton: PaymentHistoryActionButtonUiModel,
        actionButtonComposeView: ComposeView,
        onActionButtonClick: (PaymentHistoryActionButtonUiModel) -> Unit
    ) {
        // DEFAULT stands for "no button". The view is hidden and any content left over from
        // earlier is kept but not shown.
        if (actionButton == PaymentHistoryActionButtonUiModel.DEFAULT) {
            actionButtonComposeView.isVisible = false
            return
        }

        actionButtonComposeView.isVisible = true
        // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
        // when the view is detached. A view that is detached and reattached therefore keeps its
        // composition.
        actionButtonComposeView.setViewCompositionStrategy(
            androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // setContent replaces whatever this ComposeView showed before, so binding a reused view to
        // another item swaps in the new button.
        actionButtonComposeView.setContent {
            PaymentHistoryActionButton(
                actionButton = actionButton,
                onClick = { actionButton ->
                    onActionButtonClick(actionButton)
                }
            )
        }
    }

    /**
     * Bind action button list to ComposeView.
     */
    fun setActionButtons(
        actionButtons: List<PaymentHistoryActionButtonUiModel>,
        actionButtonComposeView: ComposeView,
        onActionButtonClick: (PaymentHistoryActionButtonUiModel) -> Unit
    ) {
        // An empty list hides the view instead of drawing an empty row.
        if (actionButtons.isEmpty()) {
            actionButtonComposeView.isVisible = false
            return
        }

        actionButtonComposeView.isVisible = true
        actionButtonComposeView.setViewCompositionStrategy(
            androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        actionButtonComposeView.setContent {
            PaymentHistoryActionButtonList(
                actionButtons = actionButtons,
                onClick = {
                    onActionButtonClick(it)
                }
            )
        }
    }
}
