/*
 * Compares two PaymentOption lists for DiffUtil. It matches rows by id and then decides whether a
 * matched row's contents changed. Contents count as unchanged only when the two options are equal,
 * both are credit card methods, and the old and new signatures match.
 */
package com.pririnor.welritec.payments.mpm.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption

internal class MpmItemDiffCallback(
	private val oldList: List<PaymentOption>,
	private val newList: List<PaymentOption>,
	private val oldSignature: String,
	private val newSignature: String,
) : DiffUtil.Callback() {
	override fun getOldListSize(): Int = oldList.size

	override fun getNewListSize(): Int = newList.size

	override fun areItemsTheSame(
		oldItemPosition: Int,
		newItemPosition: Int,
	): Boolean {
		return hasSameKey(oldList[oldItemPosition], newList[newItemPosition])
	}

	override fun areContentsTheSame(
		oldItemPosition: Int,
		newItemPosition: Int,
	): Boolean {
		return isSameItem(oldList[oldItemPosition], newList[newItemPosition])
	}

	private fun isSameItemType(
		oldItem: PaymentOption,
		newItem: PaymentOption,
	): Boolean {
		// Only credit card methods pass this check, so any other option type always counts as
		// changed and is rebound on every diff, even when it is equal.
		return (oldItem is PaymentOption.CreditCardMethod && newItem is PaymentOption.CreditCardMethod)
	}

	// Contents count as unchanged only for equal card methods while the signature stays the same
	private fun isSameItem(
		oldItem: PaymentOption,
		newItem: PaymentOption,
	): Boolean {
		return oldItem == newItem && isSameItemType(oldItem, newItem) && oldSignature == newSignature
	}

	private fun hasSameKey(
		oldItem: PaymentOption,
		newItem: PaymentOption,
	): Boolean {
		// Identity rests on id alone, so a row that keeps its id is updated in place rather than
		// removed and inserted.
		return oldItem.id == newItem.id
	}
}
