/*
 * Fills a RecyclerView list of payment widget cards and tracks a single selected position. The
 * constructor picks the starting selection and reports it through selectedListener and
 * onScrollNeededListener. After that, a tap moves the selection and sends UNSELECTED and SELECTED
 * payloads, so only the two affected rows redraw their selected state, and then the new card is
 * reported. Point cards are drawn from fixed resources instead of the card's own image and text.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.crossfade
import coil3.request.placeholder
import coil3.request.transformations
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import app.pay.binding.IconTitleBinding
import app.payment.model.PaymentWidgetCard
import rotation.RotationTransformation
import coil3.transform.RoundedCornersTransformation
import app.util.DensityUtil

class PaymentWidgetConfigAdapter(
    private val list: List<PaymentWidgetCard>,
    private val selectedListener: (PaymentWidgetCard) -> Unit,
    private val onScrollNeededListener: (Int) -> Unit,
    selectedPaymentWidgetCard: PaymentWidgetCard,
    private val payMoneyMemberStatus: PayMoneyMemberStatus,
) : RecyclerView.Adapter<PaymentWidgetConfigAdapter.PaymentWidgetViewHolder>() {

    /**
     * Defaults to the first row. If the selected card is empty, row 0 is still drawn as selected,
     * but no listener is called.
     */
    private var selectedPosition: Int = 0

    init {
        if (selectedPaymentWidgetCard != PaymentWidgetCard.empty() && list.isNotEmpty()) {
            // indexOf gives -1 when the card is not in the list, and that is coerced to 0. So a
            // saved card missing from the list falls back to list[0], and that card is reported as
            // selected.
            val index = list.indexOf(selectedPaymentWidgetCard).coerceAtLeast(0)

            selectedPosition = index
            selectedListener(list[index])
            onScrollNeededListener(index)
        }
    }

    override fun getItemCount(): Int = list.size

    private fun bindItem(item: PaymentWidgetCard, holder: PaymentWidgetViewHolder) = holder.binding.run {
        iconImage.load(item.imageUri) {
            crossfade(true)
            transformations(
                RotationTransformation(90f),
                RoundedCornersTransformation(DensityUtil.dpToPx(root.context, 3.0f).toFloat())
            )
            placeholder(R.drawable.img_card_placeholder)
        }
        subtitleText.setText(item.title)
        titleText.setText(item.description)
    }

    private fun bindPlaceholder(holder: PaymentWidgetViewHolder) = holder.binding.run {
        iconImage.load(R.drawable.img_point_card) { }
        subtitleText.apply { setText(R.string.payment_widget_config_point_card_title) }
        titleText.apply { setText(R.string.payment_widget_config_point_card_description) }
    }

    override fun onBindViewHolder(holder: PaymentWidgetViewHolder, position: Int) {
        val item = list[position]
        // Point cards ignore the item's image and text and show fixed drawable and string
        // resources.
        if (item.isPointCard) {
            bindPlaceholder(holder)
        } else {
            bindItem(item, holder)
        }

        // Selection is reapplied on every full bind because a recycled holder keeps the selected
        // flag of the row it showed before.
        setSelectedState(holder, selectedPosition == position)
    }

    override fun onBindViewHolder(holder: PaymentWidgetViewHolder, position: Int, payloads: MutableList<Any?>) {
        // With no payloads, the base implementation runs the full two-argument bind. Otherwise
        // only the selected flag changes, and the image and text are left untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        payloads.forEach { payload ->
            when (payload) {
                SELECTED_PAYLOAD -> setSelectedState(holder, true)
                UNSELECTED_PAYLOAD -> setSelectedState(holder, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentWidgetViewHolder {
        val binding = IconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PaymentWidgetViewHolder(binding)
    }

    private fun setSelectedState(holder: PaymentWidgetViewHolder, isSelected: Boolean) = holder.binding.root.setSelected(isSelected)

    private fun handleItemClick(holder: PaymentWidgetViewHolder, view: View) {
        // The holder's row may have been removed or not yet laid out, in which case there is no
        // position to select.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (selectedPosition != position) {
            // Both rows are notified before selectedPosition changes, so the old value still names
            // the row to clear. Tapping the already selected row does nothing.
            notifyItemChanged(selectedPosition, UNSELECTED_PAYLOAD)
            notifyItemChanged(position, SELECTED_PAYLOAD)

            selectedPosition = position
            selectedListener(list[selectedPosition])
        }
    }

    inner class PaymentWidgetViewHolder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder; the position is read at click time, so the listener stays correct
         * after the holder is rebound to another row.
         */
        init {
            itemView.setOnClickListener { view -> handleItemClick(this, view) }
        }
    }

    companion object {
        const val SELECTED_PAYLOAD: String = "SELECTED"
        const val UNSELECTED_PAYLOAD: String = "UNSELECTED"
    }
}
