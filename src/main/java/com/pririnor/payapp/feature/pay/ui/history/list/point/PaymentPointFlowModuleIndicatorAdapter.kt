/*
 * Renders a row of page indicator dots: each PaymentPointFlowModuleIndicator becomes one inflated
 * SingleImageBinding whose image view's selected state mirrors isSelected. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK before it updates rows.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pay.binding.SingleImageBinding

internal class PaymentPointFlowModuleIndicatorAdapter :
    ListAdapter<PaymentPointFlowModuleIndicator, PaymentPointFlowModuleIndicatorAdapter.IndicatorViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        return IndicatorViewHolder(
            SingleImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IndicatorViewHolder(private val binding: SingleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(indicator: PaymentPointFlowModuleIndicator) {
            binding.image.isSelected = indicator.isSelected
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentPointFlowModuleIndicator>() {
            // Identity is the isSelected flag alone, so every unselected dot matches every other
            // unselected dot; areContentsTheSame reduces to the same check because the data class
            // holds only that field.
            override fun areItemsTheSame(
                oldItem: PaymentPointFlowModuleIndicator,
                newItem: PaymentPointFlowModuleIndicator
            ): Boolean = oldItem.isSelected == newItem.isSelected

            override fun areContentsTheSame(
                oldItem: PaymentPointFlowModuleIndicator,
                newItem: PaymentPointFlowModuleIndicator
            ): Boolean = oldItem == newItem
        }
    }
}
