/*
 * Supplies a list with exactly one fixed row, whose text is set once when its view holder is
 * created: a message with one part coloured, and a line where an image stands in for a character.
 * Taps on one of the row's text views are passed to the callback that the caller supplies.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.pay.binding.CardSummaryBinding
import app.util.SpannableUtil
import android.text.style.ForegroundColorSpan
import com.pririnor.payapp.feature.pay.ui.R

internal class NfcSettingAdapter(private val nfcSettingClickListener: () -> Unit) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The count is fixed at one, so onCreateViewHolder never has to choose between layouts.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_s3, parent, false)
        return NfcSettingViewHolder(view)
    }

    /**
     * Left empty because the single row has no per-position data; everything is set in the
     * holder's init.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) { }

    /**
     * Declared inner so the holder can reach the adapter's nfcSettingClickListener.
     */
    inner class NfcSettingViewHolder(view: View) : ViewHolder(view) {
        val binding = CardSummaryBinding.bind(itemView)

        init {
            with(view.context) {
                val res = resources
                val statusMessage = res.getString(R.string.resIdOg)
                val target1 = res.getString(R.string.resIdPg)
                binding.statusText.text = SpannableUtil.applySpan(
                    statusMessage,
                    target1,
                    ForegroundColorSpan(getColor(R.color.colorHk)),
                    1,
                )

                binding.dateText.text = SpannableUtil.replaceCharWithImage(
                    this,
                    R.drawable.drawable_sb,
                    '%',
                    0,
                    0,
                    res.getString(R.string.resIdHg),
                )

                // Only amountText gets a listener here, so taps elsewhere on the row do nothing.
                binding.amountText.setOnClickListener {
                    nfcSettingClickListener.invoke()
                }
            }
        }
    }
}
