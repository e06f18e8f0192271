/*
 * Shows a list of voucher point entries, each with an optional logo, a label and a formatted
 * balance. setItems replaces the whole backing list and redraws every row. onCreateViewHolder
 * inflates one row layout per PointViewHolder, and onBindViewHolder passes those holders to
 * bindItem. bindItem hides the logo or starts an asynchronous Coil load, and sets a different
 * start margin on the label in each case. When a load ends, the listener updates the logo's
 * visibility.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pririnor.welritec.core.extension.formatLong
import ui.binding3.PointItemBinding
import welritec.payments.model.WelriTecPaymentsVoucherPointInfo
import app.welritec.res.ResourceIds
import com.pririnor.payapp.R

internal class WelriTecPaymentsVoucherPointListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changes made directly to this list are not reported to the adapter; setItems is the path
     * that also refreshes the view.
     */
    val items = mutableListOf<WelriTecPaymentsVoucherPointInfo>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<WelriTecPaymentsVoucherPointInfo>) {
        items.clear()
        items.addAll(list)
        // Every row is redrawn because no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PointViewHolder is bound; any other holder type is left as it was.
        when (holder) {
            is PointViewHolder -> {
                bindItem(holder, position)
            }
        }
    }

    fun bindItem(
        holder: PointViewHolder,
        position: Int,
    ) {
        val context: Context = holder.itemView.context
        val item = items[position]
        holder.binding.apply {
            // The same params object is edited in place and reassigned at the end of the block so
            // the margin change takes effect.
            val layoutParams: ViewGroup.MarginLayoutParams = pointTextView.layoutParams as ViewGroup.MarginLayoutParams
            if (item.pointInfoLogoImageUrl.isNullOrEmpty()) {
                // Cancels any request still pending from the row's previous item, so a late result
                // cannot put an old logo into this recycled view.
                pointLogoImageView.dispose()
                pointLogoImageView.visibility = View.GONE
                layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.dimenLowerX)
            } else {
                val coil = pointLogoImageView.context.imageLoader
                val request =
                    ImageRequest
                        .Builder(pointLogoImageView.context)
                        .data(item.pointInfoLogoImageUrl)
                        .target(pointLogoImageView)
                        .listener(ImageLoadListener(holder.binding, holder.binding))
                        .build()
                // Visibility is not set here, so a logo hidden by an earlier bind stays hidden
                // until onSuccess runs.
                coil.enqueue(request)

                layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.dimenLowerW)
            }

            pointTextView.text = item.pointInfoText
            balanceTextView.text = context.getString(R.string.stringX, item.pointInfoBalance.formatLong())
            // Reassigning layoutParams makes the view lay out again with the new margin.
            pointTextView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_lower_u,
                parent,
                false,
            )
        return PointViewHolder(view)
    }

    inner class PointViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder and reused on every rebind.
         */
        val binding = PointItemBinding.bind(itemView)
    }

    // Hides the logo when loading fails and shows it once loaded.
    private class ImageLoadListener(
        private val hideLogoBinding: PointItemBinding,
        private val showLogoBinding: PointItemBinding,
    ) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {
        }

        override fun onCancel(request: ImageRequest) {
        }

        override fun onError(
            request: ImageRequest,
            result: ErrorResult,
        ) {
            // Failure leaves no empty gap where the logo was.
            hideLogoBinding.pointLogoImageView.visibility = View.GONE
        }

        override fun onSuccess(
            request: ImageRequest,
            result: SuccessResult,
        ) {
            // Undoes a GONE left from an earlier bind of this recycled row.
            showLogoBinding.pointLogoImageView.visibility = View.VISIBLE
        }
    }
}
