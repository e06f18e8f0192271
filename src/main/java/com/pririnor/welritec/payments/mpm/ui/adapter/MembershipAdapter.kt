/*
 * Shows a list of MpmMembership rows, each made of a title and a value that can have its own link,
 * click code and text color. The ListAdapter diffs each submitted list with
 * MembershipDiffCallback, and bind fills a recycled row and wires its clicks to the
 * MembershipClickListener and to Analytics. Because rows are reused, bind restores the default
 * colors before it applies any color of its own.
 */
package com.pririnor.welritec.payments.mpm.ui.adapter

import welritec.analytics.Analytics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MembershipItemBinding
import app.mpm.alipay.ContentItem
import app.mpm.alipay.MpmMembership

internal class MembershipAdapter(
	val itemClickListener: MembershipClickListener,
) : ListAdapter<MpmMembership, MembershipAdapter.MembershipViewHolder>(MembershipAdapter.MembershipDiffCallback) {
	/**
	 * onLinkClick has an empty default body, so if an implementer does not override it, a link tap
	 * only sends the analytics event.
	 */
	interface MembershipClickListener {
		fun onLinkClick(link: String) {}
	}

	/**
	 * Both checks use full equality, so an edited membership counts as a different item and is
	 * removed and inserted rather than updated in place.
	 */
	object MembershipDiffCallback : DiffUtil.ItemCallback<MpmMembership>() {
		override fun areItemsTheSame(
			oldItem: MpmMembership,
			newItem: MpmMembership,
		): Boolean {
			return oldItem == newItem
		}

		override fun areContentsTheSame(
			oldItem: MpmMembership,
			newItem: MpmMembership,
		): Boolean {
			return oldItem == newItem
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): MembershipViewHolder {
		val binding = MembershipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return MembershipViewHolder(binding)
	}

	override fun onBindViewHolder(
		holder: MembershipViewHolder,
		position: Int,
	) {
		holder.bind(getItem(position))
	}

	inner class MembershipViewHolder(private val binding: MembershipItemBinding) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * The default colors are read once, when the holder is created and before any bind, so
		 * later binds can undo a color that an earlier row set.
		 */
		private val defaultValueTextColors = binding.value.textColors
		private val defaultTitleTextColors = binding.title.textColors

		fun bind(membership: MpmMembership): Unit? {
			binding.title.setTextColor(defaultTitleTextColors)
			with(membership.title) {
				when (this) {
					is ContentItem.LocalResource -> {
						binding.title.setText(messageResId)
					}
					is ContentItem.Text -> {
						binding.title.text = message
						colorCode?.apply {
							binding.title.setTextColor(this)
						}
					}
					is ContentItem.Image -> binding.title.text = null
				}
			}

			binding.value.text = membership.value.message
			// The icon follows only the value's link, so a row with just a title link shows no
			// icon.
			binding.linkIcon.isVisible = membership.value.link.isNotEmpty()

			val membershipClickListener =
				View.OnClickListener {
					if (membership.title.link.isNotEmpty()) {
						itemClickListener.onLinkClick(membership.title.link)
					}
					if (membership.title.clickCode.isNotEmpty()) {
						Analytics.sendNsClickEvent("Mpayapp.pay", membership.title.clickCode)
					}
				}
			val partnerActionClickListener =
				View.OnClickListener {
					if (membership.value.link.isNotEmpty()) {
						itemClickListener.onLinkClick(membership.value.link)
					}
					if (membership.value.clickCode.isNotEmpty()) {
						Analytics.sendNsClickEvent("Mpayapp.pay", membership.value.clickCode)
					}
				}

			binding.title.setOnClickListener(membershipClickListener)
			binding.value.setOnClickListener(partnerActionClickListener)
			binding.linkIcon.setOnClickListener(partnerActionClickListener)

			binding.value.setTextColor(defaultValueTextColors)
			binding.linkIcon.clearColorFilter()
			// Returns null when the value has no color code, which leaves the defaults restored
			// above; otherwise the same color is applied to the value text and used to tint the
			// icon.
			return membership.value.colorCode?.run {
				binding.value.setTextColor(this)
				binding.linkIcon.setColorFilter(this)
			}
		}
	}
}
