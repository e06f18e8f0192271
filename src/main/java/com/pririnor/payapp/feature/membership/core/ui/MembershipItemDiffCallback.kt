/*
 * Tells RecyclerView's DiffUtil how to compare membership rows: items match by membership seq when
 * both rows have one, and otherwise by full equality; contents match only on full equality.
 */
package com.pririnor.payapp.feature.membership.core.ui

import androidx.recyclerview.widget.DiffUtil
import feature.membership.model.MembershipAndPartnerUiModel

object MembershipItemDiffCallback : DiffUtil.ItemCallback<MembershipAndPartnerUiModel>() {
    override fun areContentsTheSame(oldItem: MembershipAndPartnerUiModel, newItem: MembershipAndPartnerUiModel): Boolean =
        if (oldItem == newItem) {
            true
        } else {
            false
        }

    /**
     * If either seq is null, an edited row counts as a different item rather than a changed one.
     */
    override fun areItemsTheSame(oldItem: MembershipAndPartnerUiModel, newItem: MembershipAndPartnerUiModel): Boolean =
        if (oldItem.membership.membershipSeq != null && newItem.membership.membershipSeq != null) {
            oldItem.membership.membershipSeq == newItem.membership.membershipSeq
        } else {
            oldItem == newItem
        }
}
