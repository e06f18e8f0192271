/*
 * Wraps a container binding's root as a RecyclerView row and exposes the binding.
 */
package com.pririnor.payapp.payment

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ContainerBinding

class PaymentBannerViewHolder(val binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root) {
}
