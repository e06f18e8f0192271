/*
 * One view holder binds three history item kinds. Each bind method passes its item's fields to the
 * shared bindRow and then sets the row's tap. A Shopping row reports the item to
 * onPaymentHistoryClicked, while Rental and Subscription rows pass their endUrl to onUrlClicked.
 * The click listener is set again on every bind, replacing the one from the row's previous item
 * when the holder is recycled.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.pay.binding.PayOverlayBlurBinding
import app.payment.model.PaymentHistoryActionButtonUiModel
import app.payment.model.PaymentHistoryItem
import coil3.load

/**
 * A payment row of the history (a shopping order, a rental or a subscription): the product's
 * image and name, the status, the payment time, the amount and the row's action buttons. A tap
 * on a shopping row opens its payment, on the others their page.
 */
internal class PaymentShoppingHistoryViewHolder(
    private val binding: PayOverlayBlurBinding,
    private val listener: PaymentHistoryListener,
) : PaymentHistoryViewHolder(binding.root) {

    fun bindShopping(item: PaymentHistoryItem.Shopping) {
        bindRow(item.productImageUrl, item.productName, item.statusDisplay, item.statusColor, item.paymentDateTimeDisplay, item.amountDisplay, item.actionButtons)
        binding.root.setOnClickListener { listener.onPaymentHistoryClicked(item) }
    }

    fun bindRental(item: PaymentHistoryItem.Rental) {
        bindRow(item.productImageUrl, item.productName, item.statusDisplay, item.statusColor, item.paymentDateTimeDisplay, item.amountDisplay, item.actionButtons)
        binding.root.setOnClickListener { listener.onUrlClicked(item.endUrl) }
    }

    fun bindSubscription(item: PaymentHistoryItem.Subscription) {
        // Subscription rows always pass an empty button list to bindRow.
        bindRow(item.productImageUrl, item.productName, item.statusDisplay, item.statusColor, item.paymentDateTimeDisplay, item.amountDisplay, emptyList())
        binding.root.setOnClickListener { listener.onUrlClicked(item.endUrl) }
    }

    private fun bindRow(
        imageUrl: String,
        name: String,
        status: String,
        statusColor: Int,
        paymentTime: String,
        amount: String,
        actionButtons: List<PaymentHistoryActionButtonUiModel>,
    ) {
        // The image loads with an ImageLoadListener that is given this row's binding.
        binding.iconImage.load(imageUrl) { listener(ImageLoadListener(binding)) }
        binding.primaryText.text = name
        binding.detailText.text = status
        binding.detailText.setTextColor(statusColor)
        // The status colour is applied even when the status is empty. An empty status then hides
        // the text.
        binding.detailText.isVisible = status.isNotEmpty()
        binding.captionText.text = paymentTime
        binding.amountText.text = amount
        // The buttons are drawn into the row's ComposeView, and a click is forwarded to the
        // listener with the button model that was clicked.
        PaymentHistoryActionButtonBinder.setActionButtons(actionButtons, binding.composeView) {
            listener.onActionButtonClicked(it)
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, as a RecyclerView row must be. The lifecycle
         * argument is not passed on.
         */
        fun create(
            parent: ViewGroup,
            lifecycle: Lifecycle,
            listener: PaymentHistoryListener,
        ): PaymentShoppingHistoryViewHolder =
            PaymentShoppingHistoryViewHolder(
                PayOverlayBlurBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener,
            )
    }
}
