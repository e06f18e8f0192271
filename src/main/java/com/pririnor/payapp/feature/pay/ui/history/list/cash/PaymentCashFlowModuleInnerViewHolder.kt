/*
 * Binds one cash-flow summary item into a row and turns taps on it into listener calls. create
 * inflates the layout and bind stores the item and fills the views. The click handler, installed
 * once in init, reads that stored item, so a tap acts on the most recently bound data. The item
 * type decides which views show and whether a tap retries or opens endUrl.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.cash

import app.analytics2.Analytics
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentCashFlowModuleItemType
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import app.pay.binding.CashFlowBinding
import app.payment.model.PaymentCashFlowModuleItem
import app.route2.Routes.PayRoutes
import app.util.SpannableUtil

public class PaymentCashFlowModuleInnerViewHolder
public constructor(
    private val binding: CashFlowBinding,
    private val listener: PaymentHistoryListener,
) : RecyclerView.ViewHolder(binding.root) {
    // Null until the first bind, and replaced on every later bind of this recycled holder.
    private var currentItem: PaymentCashFlowModuleItem? = null

    init {
        binding.summaryLayout.setOnClickListener { view: View ->
            val payCashFlowModuleItem = currentItem ?: return@setOnClickListener
            when (payCashFlowModuleItem.itemType) {
                PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD -> {
                    // The consent-loading item retries the load with true; every other type,
                    // UNKNOWN included, opens endUrl.
                    listener.onCashFlowModuleRetry(true)
                }

                else -> {
                    listener.onLinkClicked(payCashFlowModuleItem.endUrl)
                }
            }
            // 클릭 로그 전송
            if (payCashFlowModuleItem.traceCode.isNotEmpty()) {
                // Logging runs only when a trace code exists, and only after the click action
                // above has already run.
                Analytics.sendSimpleNClickEvent(PayRoutes.payRoute(payCashFlowModuleItem.traceCode))
            }
        }
    }

    public fun bind(item: PaymentCashFlowModuleItem) {
        currentItem = item
        // Colors only the titleEmphasizeText part of the title, using titleEmphasizeTextColor
        // passed through parseColorOrDefault.
        binding.labelText.text =
            SpannableUtil.applySpan(
                src = item.title,
                emphasisText = item.titleEmphasizeText,
                span =
                    ForegroundColorSpan(
                        item.titleEmphasizeTextColor.parseColorOrDefault(),
                    ),
            )
        binding.amountText.text = item.description
        // Each known-type branch sets the icon, graph and arrow visibility, because a recycled row
        // may still show the previous item's layout.
        when (item.itemType) {
            PaymentCashFlowModuleItemType.EXPLICIT_CONSENT_DATA_LOAD -> {
                binding.iconImage.load(item.imageUrl)
                binding.iconImage.visibility = View.VISIBLE
                binding.graphContainer.visibility = View.GONE
                binding.arrowImage.visibility = View.VISIBLE
            }

            PaymentCashFlowModuleItemType.MONTH_COMPARISON -> {
                binding.iconImage.load(item.imageUrl)
                binding.iconImage.visibility = View.VISIBLE
                binding.graphContainer.visibility = View.GONE
                binding.arrowImage.visibility = View.GONE
            }

            PaymentCashFlowModuleItemType.CATEGORY_COMPARISON -> {
                binding.circleGraph.initGraph(
                    colorCode = item.percentageColor.parseColorOrDefault(),
                    value = item.percentage,
                )

                // A null percentage shows the empty-percent text; otherwise toInt drops any
                // fraction, so 42.9 shows as 42.
                binding.titleText.text = item.percentage?.let {
                    val intValue = it.toInt()
                    binding.root.context.getString(R.string.payment_cash_flow_category_percent, intValue)
                        ?: binding.root.context.getString(R.string.payment_cash_flow_category_percent_empty)
                } ?: binding.root.context.getString(R.string.payment_cash_flow_category_percent_empty)

                binding.graphContainer.visibility = View.VISIBLE
                binding.iconImage.visibility = View.GONE
                binding.arrowImage.visibility = View.GONE
            }

            // No icon, graph or arrow view is touched here, so they keep the state from the item
            // this holder showed before.
            PaymentCashFlowModuleItemType.UNKNOWN -> {
                // 아무 일도 하지 않음
            }
        }
    }

    public companion object {
        public fun create(
            parent: ViewGroup,
            listener: PaymentHistoryListener,
        ): PaymentCashFlowModuleInnerViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding =
                CashFlowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return PaymentCashFlowModuleInnerViewHolder(binding, listener = listener)
        }
    }
}
