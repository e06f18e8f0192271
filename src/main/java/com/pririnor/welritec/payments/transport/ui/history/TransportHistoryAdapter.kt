/*
 * Binds a list of TransactionItem into a RecyclerView through ListAdapter, so updates arrive
 * through submitList and DiffUtil. Rows equal to TransactionItem.Empty get the header layout with
 * nothing bound. All other rows get a transaction layout showing an icon, a title, a date, the
 * station name for payments and a KRW amount. The amount's width, color and text format depend on
 * transactionTypeCode: refunds and charges use a fixed width and their own string, and other types
 * get back the layout's original width.
 */
package com.pririnor.welritec.payments.transport.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionTypeCode
import app.currency.CurrencyFormatter
import app.ui.binding3.TransportHistoryHeaderBinding
import app.ui.binding3.TransportHistoryItemBinding
import ai.ezl.card.TransactionItem
import res.R
import span.SpannableUtil

internal class TransportHistoryAdapter :
    ListAdapter<TransactionItem, TransportHistoryAdapter.BaseViewHolder>(TransportHistoryDiffCallback) {

    /**
     * bind defaults to a no-op, which header rows rely on, because onBindViewHolder calls bind on
     * every holder.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(item: TransactionItem) {}
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
    }

    object TransportHistoryDiffCallback : DiffUtil.ItemCallback<TransactionItem>() {
        /**
         * Relies on TransactionItem's equals, so any changed field triggers a rebind of that row.
         */
        override fun areContentsTheSame(
            oldItem: TransactionItem,
            newItem: TransactionItem,
        ): Boolean = oldItem == newItem

        /**
         * Rows are matched by transactionNo, so two items sharing a number are treated as the same
         * row and shown as a change rather than an insert.
         */
        override fun areItemsTheSame(
            oldItem: TransactionItem,
            newItem: TransactionItem,
        ): Boolean = oldItem.transactionNo == newItem.transactionNo
    }

    inner class TransportHistoryItemViewHolder(val binding: TransportHistoryItemBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Read once from the freshly inflated layout, before any bind changes it; the else branch
         * below restores it because a recycled holder may still carry a refund or charge width.
         */
        private val defaultAmountWidth = binding.amountView.layoutParams.width

        override fun bind(item: TransactionItem) {
            binding.iconView.setImageResource(item.imageRes)
            // A non-empty title string wins; only an empty one falls back to the titleRes string
            // resource.
            val title = item.title.ifEmpty { binding.root.resources.getString(item.titleRes) }

            // A titleHeaderImageRes of 0 means no icon; otherwise the drawable is inserted at
            // index 0, before the title text.
            binding.titleView.text =
                if (item.titleHeaderImageRes != 0) {
                    SpannableUtil.insertDrawable(
                        binding.root.context,
                        title,
                        targetInd = 0,
                        drawableResId = item.titleHeaderImageRes,
                    )
                } else {
                    title
                }

            binding.dateView.text = item.formattedDateTime

            val dividerView = binding.descDividerView
            val customerStationView = binding.stationDescView

            // Both visibilities are set on every bind because recycled holders keep the last row's
            // state; a payment with an empty station name hides both views, as does every
            // non-payment item.
            if (item is TransactionItem.Payment) {
                dividerView.visibility =
                    if (
                        item.stationName.isNotEmpty()
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                customerStationView.visibility =
                    if (
                        item.stationName.isNotEmpty()
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                customerStationView.text = item.stationName
            } else {
                dividerView.visibility = View.GONE
                customerStationView.visibility = View.GONE
            }

            // Each branch sets width, color and text together, so a recycled holder never mixes
            // values from another type. For a REFUND of 1000, the amount is converted to 1000.0,
            // formatted with the KRW unit and then placed into history_refund_amount.
            when (item.transactionTypeCode) {
                EzlHceTransactionTypeCode.REFUND -> {
                    binding.amountView.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = binding.root.resources.getDimensionPixelSize(R.dimen.history_amount_width)
                    }
                    binding.amountView.setTextColor(binding.root.context.getColor(R.color.history_amount_refund))
                    binding.amountView.text =
                        binding.root.context.getString(
                            R.string.history_refund_amount,
                            CurrencyFormatter.formatAmountWithUnit(
                                value = item.amount.toDouble(),
                                currencyCode = "KRW",
                            ),
                        )
                }

                EzlHceTransactionTypeCode.CHARGE -> {
                    binding.amountView.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = binding.root.resources.getDimensionPixelSize(R.dimen.history_amount_width)
                    }
                    binding.amountView.setTextColor(binding.root.context.getColor(R.color.history_amount_text))
                    binding.amountView.text =
                        binding.root.context.getString(
                            R.string.history_charge_amount,
                            CurrencyFormatter.formatAmountWithUnit(
                                value = item.amount.toDouble(),
                                currencyCode = "KRW",
                            ),
                        )
                }

                else -> {
                    binding.amountView.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = defaultAmountWidth
                    }
                    binding.amountView.setTextColor(binding.root.context.getColor(R.color.history_amount_text))
                    binding.amountView.text =
                        CurrencyFormatter.formatAmountWithUnit(
                            value = item.amount.toDouble(),
                            currencyCode = "KRW",
                        )
                }
            }
        }
    }

    inner class HeaderViewHolder(val binding: TransportHistoryHeaderBinding) :
        BaseViewHolder(binding.root) {
    }

    /**
     * The header is chosen by equality with TransactionItem.Empty, not by position, so an Empty
     * entry anywhere in the list renders as a header.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) == TransactionItem.Empty) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Any view type other than VIEW_TYPE_HEADER gets the transaction row layout.
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(TransportHistoryHeaderBinding.inflate(inflater, parent, false))
        } else {
            TransportHistoryItemViewHolder(TransportHistoryItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let { item -> holder.bind(item) }
    }
}
