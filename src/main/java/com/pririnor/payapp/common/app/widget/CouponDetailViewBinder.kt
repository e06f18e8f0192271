package com.pririnor.payapp.common.app.widget

import androidx.viewbinding.ViewBinding

/**
 * Keeps a binding on its root view (the view's tag), so code that holds only the view reaches the
 * binding.
 */
object CouponDetailViewBinder {
    fun bind(binding: ViewBinding) {
        binding.root.tag = binding
    }
}
