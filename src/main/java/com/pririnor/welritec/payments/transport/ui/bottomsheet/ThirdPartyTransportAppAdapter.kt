/*
 * Shows a list of ThirdPartyTransportApp items as single-line text rows in a RecyclerView. Lists
 * arrive through ListAdapter's submitList, and the diff callback below matches old and new items
 * by package name. For each row, onCreateViewHolder inflates a SingleTextBinding, and
 * onBindViewHolder passes the item at that position to the holder.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.payments.transport.domain.entity.ThirdPartyTransportApp
import app.ui.binding3.SingleTextBinding

class ThirdPartyTransportAppAdapter :
    ListAdapter<ThirdPartyTransportApp, ThirdPartyTransportAppAdapter.ThirdPartyTransportAppViewHolder>(
        ThirdPartyTransportAppDiffCallback,
    ) {

    inner class ThirdPartyTransportAppViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ThirdPartyTransportApp) {
            // Each bind overwrites the text left by whatever item the recycled row showed before.
            binding.messageText.setText(item.displayTitle)
        }
    }

    object ThirdPartyTransportAppDiffCallback : DiffUtil.ItemCallback<ThirdPartyTransportApp>() {
        override fun areItemsTheSame(
            oldItem: ThirdPartyTransportApp,
            newItem: ThirdPartyTransportApp,
        ): Boolean {
            // Package name is the identity key: entries with equal package names count as the same
            // row, so DiffUtil moves or updates that row instead of removing and re-inserting it.
            return oldItem.packageName == newItem.packageName
        }

        override fun areContentsTheSame(
            oldItem: ThirdPartyTransportApp,
            newItem: ThirdPartyTransportApp,
        ): Boolean {
            // Contents are judged by package name alone, so a changed displayTitle under the same
            // package name does not cause a rebind.
            return oldItem.packageName == newItem.packageName
        }
    }

    override fun onBindViewHolder(
        holder: ThirdPartyTransportAppViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ThirdPartyTransportAppViewHolder {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThirdPartyTransportAppViewHolder(binding)
    }
}
