/*
 * Shows one ranking card entry inside a RollUpView. The constructor inflates a layout holding a
 * main text, a sub text and a vertical divider, and bind fills them from a
 * StockRankingCardItemState in one of four modes. clearTexts is the shared reset that several
 * modes call before writing. bind hides the divider on every non-null call, so only the view-count
 * mode shows it.
 */
package com.pririnor.payapp.feature.stock.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.ui.common.OpinionRes
import com.pririnor.payapp.feature.stock.ui.home.StockRankingCardItemState
import com.pririnor.payapp.feature.stock.ui.widget.rollup.RollUpView

import lg.CardItemRollUpBinding

import pricecolor.toIndex

import androidx.core.content.ContextCompat

import androidx.viewbinding.ViewBindings

class StockRankingCardItemRollUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RollUpView(context, attrs) {

    val binding: CardItemRollUpBinding

    init {
        // The layout is inflated without attaching and then added by hand. Each required child is
        // looked up by id, and a missing one throws NullPointerException naming that id, so a
        // broken layout fails at construction.
        val view = LayoutInflater.from(context).inflate(R.layout.stock_ranking_card_item_rollup_view, this, false)
        addView(view)
        val mainTextView = ViewBindings.findChildViewById(view, R.id.mainTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.mainTextView)
            )
        val subTextView = ViewBindings.findChildViewById(view, R.id.subTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subTextView)
            )
        val verticalDivider = ViewBindings.findChildViewById<View>(view, R.id.verticalDivider)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.verticalDivider)
            )
        binding = CardItemRollUpBinding(view as LinearLayoutCompat, mainTextView, subTextView, verticalDivider)
    }

    /**
     * A null argument clears the texts and returns. A non-null value that is not a
     * StockRankingCardItemState makes the cast throw ClassCastException.
     */
    override fun bind(data: Any?) {
        val cardItemData = data as StockRankingCardItemState?
        if (cardItemData == null) {
            clearTexts()
            return
        }
        val verticalDivider = binding.verticalDivider as View
        val mainTextView = binding.mainTextView as TextView
        val subTextView = binding.subTextView as TextView
        verticalDivider.visibility = View.GONE
        val isOpinion = cardItemData.isOpinion
        val subInfo = cardItemData.subInfo
        if (subInfo != null) {
            if (isOpinion) {
                clearTexts()
                mainTextView.setText(R.string.stock_ranking_opinion)
                subTextView.isVisible = true
                val key = subInfo.key
                // A key with no OpinionRes entry leaves the sub text color as it was from an
                // earlier bind.
                OpinionRes.byKey[key]?.let {
                    subTextView.setTextColor(ContextCompat.getColor(binding.root.context, it.textColor))
                }
                subTextView.text = key
            } else {
                // In view-count mode the divider separates subInfo.text from the formatted count,
                // and the sub text gets a fixed color whatever the entry.
                mainTextView.text = subInfo.text
                verticalDivider.isVisible = true
                subTextView.isVisible = true
                subTextView.setTextColor(Color.parseColor("#404048"))
                subTextView.text =
                    subTextView.context.getString(R.string.stock_ranking_view_count, subInfo.count)
            }
        } else if (isOpinion) {
            clearTexts()
            mainTextView.text = cardItemData.text
        } else {
            // Price mode runs only when both realtime and priceInfo are present; otherwise this
            // branch touches no view. The ratio gets a "%" suffix, so "1.25" shows as "1.25%", and
            // priceMovement.toIndex() is passed to getColor as a color resource id.
            cardItemData.realtime?.priceInfo?.let {
                mainTextView.text = it.displayClosePrice
                subTextView.isVisible = true
                subTextView.text = it.displayFluctuationsRatio + "%"
                subTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        it.priceMovement.toIndex()
                    )
                )
            }
        }
    }

    /**
     * Empties both texts and hides the sub text, but leaves text color and the divider as they
     * are.
     */
    fun clearTexts() {
        (binding.mainTextView as TextView).text = ""
        val subTextView = binding.subTextView as TextView
        subTextView.text = ""
        subTextView.isVisible = false
    }
}
