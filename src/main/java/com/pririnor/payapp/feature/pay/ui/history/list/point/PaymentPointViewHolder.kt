/*
 * Shows one point-flow history row with an emphasized title, a description and a remotely loaded
 * icon, and passes taps to the shared PaymentHistoryListener. The click listener is installed once
 * at construction and reads whatever item bind last stored, so a tap before any bind does nothing.
 * A tap on an item with a non-empty trace code also sends an analytics click event built from that
 * code. create inflates the row without attaching it to the parent.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.point

import app.analytics2.Analytics
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import app.pay.binding.TwoTextBinding
import app.payment.model.PaymentPointFlowModuleItem
import app.route2.Routes
import app.util.SpannableUtil

class PaymentPointViewHolder(
    private val binding: TwoTextBinding,
    private val listener: PaymentHistoryListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind; each rebind replaces it so clicks report the row now shown.
     */
    private var item: PaymentPointFlowModuleItem? = null

    init {
        binding.root.setOnClickListener { onClick(it) }
    }

    private fun onClick(v: View) {
        val item: PaymentPointFlowModuleItem = item ?: return
        listener.onItemClicked(item)
        if (item.traceCode.isNotEmpty()) {
            Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(item.traceCode))
        }
    }

    fun bind(item: PaymentPointFlowModuleItem) {
        this.item = item

        binding.secondaryText.text =
            SpannableUtil.applySpan(
                item.title,
                item.titleEmphasizeText,
                ForegroundColorSpan(item.titleEmphasizeTextColor.parseColorOrDefault()),
            )

        binding.primaryText.text = item.description
        binding.icon.load(item.imageUrl)
    }

    companion object {
        fun create(parent: ViewGroup, listener: PaymentHistoryListener): PaymentPointViewHolder = PaymentPointViewHolder(
            binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener,
        )
    }
}
