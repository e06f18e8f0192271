/*
 * Shows a row of dot indicators, one per page, with only the current page's dot selected. The
 * binding and adapter are created while the view is constructed. Each showPosition call then
 * rebuilds the dot list and submits it to the adapter.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.point

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.pay.binding.ItemListBinding

/**
 * 원형 인디케이터가 표시되는 subView
 */
public class PaymentPointFlowModuleCircleIndicatorView
    /**
     * Generates the one- and two-argument constructors needed for creation from code and from XML
     * inflation.
     */
    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ConstraintLayout(context, attrs) {
        private val binding: ItemListBinding =
            ItemListBinding.inflate(LayoutInflater.from(context), this, true)
        // Assigned in init by setupAdapter, which runs before any showPosition call can reach it.
        private lateinit var paymentPointFlowModuleCircleIndicatorAdapter: PaymentPointFlowModuleIndicatorAdapter
        private var currentPosition = -1 // 현재 선택된 위치
        private var currentListSize = -1
        public fun showPosition(
            position: Int,
            listSize: Int,
        ) {
            // A repeated call for the same position and list size skips rebuilding the list.
            if (currentPosition == position && currentListSize == listSize) return // 같은 위치 한번 더 들어오면 패스

            // listSize must be above zero, or % throws. The position wraps, so position 7 with 3
            // pages selects the dot at index 1.
            val pagerPosition = position % listSize
            val newItems =
                (0 until listSize).map {
                    PaymentPointFlowModuleIndicator(isSelected = it == pagerPosition)
                }
            paymentPointFlowModuleCircleIndicatorAdapter.submitList(newItems)
            currentPosition = pagerPosition
            currentListSize = listSize
        }

        init {
            setupAdapter()
        }

        private fun setupAdapter() {
            paymentPointFlowModuleCircleIndicatorAdapter = PaymentPointFlowModuleIndicatorAdapter()
            binding.itemList.let {
                it.adapter = paymentPointFlowModuleCircleIndicatorAdapter
                // With no item animator, the dots switch selection without change animations.
                it.itemAnimator = null
            }
        }
    }
