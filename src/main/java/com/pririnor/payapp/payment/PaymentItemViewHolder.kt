/*
 * Wraps a fragment host binding's root as a RecyclerView row; the binding itself is not retained.
 */
package com.pririnor.payapp.payment

import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentHostBinding

class PaymentItemViewHolder(
    binding: FragmentHostBinding
) : RecyclerView.ViewHolder(binding.root) {

}
