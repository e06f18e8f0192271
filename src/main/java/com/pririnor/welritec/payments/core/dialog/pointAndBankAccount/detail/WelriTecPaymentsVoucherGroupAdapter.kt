package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welritec.payments.model.WelriTecPaymentsVoucherGroup
import com.pririnor.payapp.R

/**
 * The voucher groups of the point sheet: a header row per group (label, balance or the group's
 * error message, a help icon when the group has a guide text), followed by one row per voucher
 * when the group holds two or more.
 *
 * @param callback opens a group's end page when its header is tapped
 * @param helpClick shows a group's guide text next to the tapped help icon
 */
internal class WelriTecPaymentsVoucherGroupAdapter(
    private val callback: (url: String) -> Unit,
    private val helpClick: (view: View, helpDescription: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_GROUP_HEADER = 0
        private const val VIEW_TYPE_VOUCHER = 1
    }

    private val items = mutableListOf<ListItem>()

    private var isRefreshing = false

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(groups: List<WelriTecPaymentsVoucherGroup>) {
        items.clear()
        groups.forEach { group ->
            items.add(ListItem.GroupHeader(group))
            group.getVouchersIfMultiple().forEach { items.add(ListItem.VoucherItem(it)) }
        }
        notifyDataSetChanged()
    }

    /**
     * While the balance reloads, the rows fade to half opacity and take no taps.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ListItem.GroupHeader -> VIEW_TYPE_GROUP_HEADER
        is ListItem.VoucherItem -> VIEW_TYPE_VOUCHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_GROUP_HEADER -> GroupHeaderViewHolder(
                inflater.inflate(R.layout.welritec_payments_voucher_group_header, parent, false)
            )
            else -> VoucherViewHolder(inflater.inflate(R.layout.welritec_payments_voucher_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.alpha = if (isRefreshing) 0.5f else 1.0f
        when (val item = items[position]) {
            is ListItem.GroupHeader -> (holder as GroupHeaderViewHolder).bind(item.group)
            is ListItem.VoucherItem -> (holder as VoucherViewHolder).bind(item)
        }
    }

    private inner class GroupHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.findViewById(R.id.voucherGroupLabel)
        private val balance: TextView = view.findViewById(R.id.voucherGroupBalance)
        private val helpIcon: ImageView = view.findViewById(R.id.voucherGroupHelpIcon)

        fun bind(group: WelriTecPaymentsVoucherGroup) {
            label.text = group.label
            balance.text = if (group.isSuccess()) group.balanceText else group.errorMessage.orEmpty()

            helpIcon.visibility = if (group.guideText.isNotBlank()) View.VISIBLE else View.GONE
            helpIcon.isClickable = !isRefreshing
            helpIcon.setOnClickListener { helpClick(it, group.guideText) }

            if (group.endUrl.isNotBlank()) {
                itemView.setOnClickListener { callback(group.endUrl) }
            } else {
                itemView.setOnClickListener(null)
            }
            // setOnClickListener makes the row clickable again, so the refresh state comes last.
            itemView.isClickable = group.endUrl.isNotBlank() && !isRefreshing
        }
    }

    private class VoucherViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.findViewById(R.id.voucherLabel)
        private val balance: TextView = view.findViewById(R.id.voucherBalance)

        fun bind(item: ListItem.VoucherItem) {
            label.text = item.voucher.label
            balance.text = item.voucher.balanceText
        }
    }
}
