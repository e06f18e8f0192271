/*
 * Wraps a fragment slot binding as a RecyclerView row and keeps the binding and a
 * PaymentRecyclerView for callers to reach.
 */
package com.pririnor.payapp.payment

import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import app.binding2.FragmentSlotBinding

class PaymentRecyclerViewHolder(
    val binding: FragmentSlotBinding,
    val paymentRecyclerView: PaymentRecyclerView,
) : RecyclerView.ViewHolder(binding.root) {
}
