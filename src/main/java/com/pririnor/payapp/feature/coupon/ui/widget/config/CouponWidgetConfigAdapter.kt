/*
 * Lists coupon cards so the user can pick exactly one for a widget, and reports the chosen card
 * through a callback. The adapter keeps the selection in `selectedPosition`. The constructor sets
 * it from the preselected card, a full bind reads it to draw each row, and a click in a holder
 * changes it. A click refreshes only the two affected rows with string payloads, so their images
 * are not reloaded, and the callback fires only after the state is updated.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import app.ui.binding2.CouponItemBinding
import coupon.ui.R
import coil3.transform.RoundedCornersTransformation

/**
 * `list` is read by index in binding and on click, so it must not change size without the adapter
 * being notified.
 */
class CouponWidgetConfigAdapter(
    private val list: List<CouponWidgetCard>,
    private val selectedListener: (CouponWidgetCard) -> Unit,
    selectedMembershipWidgetCard: CouponWidgetCard
) : RecyclerView.Adapter<CouponWidgetConfigAdapter.CouponCardViewHolder>() {

    companion object {
        /**
         * Payloads read by the three-argument `onBindViewHolder`, which then toggles only the
         * selected flags instead of rebinding the whole row.
         */
        const val PAYLOAD_SELECTED = "SELECTED"
        const val PAYLOAD_UNSELECTED = "UNSELECTED"
    }

    inner class CouponCardViewHolder(val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { view ->
                onItemClick(this, this@CouponWidgetConfigAdapter, view)
            }
        }

        private fun onItemClick(
            holder: CouponCardViewHolder,
            adapter: CouponWidgetConfigAdapter,
            view: View
        ) {
            adapter.run {
                // A holder reports NO_POSITION while it is being removed or waiting for a rebind;
                // such a click is ignored.
                val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?: return@run

                // A click on the row that is already selected does nothing, so the listener is not
                // called twice for the same card.
                if (selectedPosition != position) {
                    // The old row must be notified before `selectedPosition` is overwritten,
                    // because the old index is lost after the assignment.
                    notifyItemChanged(selectedPosition, PAYLOAD_UNSELECTED)
                    notifyItemChanged(position, PAYLOAD_SELECTED)
                    selectedPosition = position

                    selectedListener.invoke(list[selectedPosition])
                }
            }
        }
    }

    /**
     * Defaults to the first row, but in that case the listener is not called until the user taps a
     * card.
     */
    private var selectedPosition = 0

    init {
        // Without a preselected card, or with an empty list, the selection stays at 0 and nothing
        // is reported; the size check also keeps `list[0]` from running on an empty list.
        if (selectedMembershipWidgetCard != CouponWidgetCard.EMPTY && list.isNotEmpty()) {
            // `indexOf` gives -1 when no card in the list equals the preselected one, so -1
            // becomes 0 and the first card is selected and reported instead.
            selectedPosition = list.indexOf(selectedMembershipWidgetCard).coerceAtLeast(0)
            selectedListener.invoke(list[selectedPosition])
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: CouponCardViewHolder,
        position: Int
    ) {
        val card = list[position]

        val binding = holder.binding

        val context = binding.root.context

        val imageLoader = context.imageLoader
        // Coil loads the image asynchronously into `couponImage`, with the corners rounded by the
        // radius from the dimension resource.
        val request =
            ImageRequest.Builder(context)
                .data(card.couponItemImageUrl)
                .transformations(
                    RoundedCornersTransformation(
                        context.resources.getDimension(
                            R.dimen.COUPON_CARD_RADIUS
                        )
                    )
                )
                .target(
                    binding.couponImage
                ).build()

        imageLoader.enqueue(request)

        binding.couponTitle.text = card.couponItemName

        binding.couponExpires.text =
            binding.root.context.getString(R.string.couponExpires, card.expiresDate)

        // For example, the third card of a five-card group shows 3 and 5. The else branch must
        // hide the badge because a recycled holder may still show a previous group.
        if (card.isCouponGroup) {
            binding.couponIndexGroup.visibility = View.VISIBLE
            binding.couponIndexText.text = card.idxOfGroup.toString()
            binding.couponSizeText.text = card.sizeOfGroup.toString()
        } else {
            binding.couponIndexGroup.visibility = View.GONE
        }

        // Selection comes from the adapter state, not the holder, so a recycled holder never keeps
        // a stale highlight.
        setItemSelected(holder, selectedPosition == position)
    }

    override fun onBindViewHolder(
        holder: CouponCardViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this is a full rebind; the base implementation forwards to the
        // two-argument version.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Payloads that are not strings, or are unknown strings, are skipped; when several
                // arrive, they are applied in order and the last one wins.
                val payloadString = payload as? String
                when (payloadString) {
                    PAYLOAD_SELECTED -> setItemSelected(holder, true)
                    PAYLOAD_UNSELECTED -> setItemSelected(holder, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponCardViewHolder {
        val binding = CouponItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CouponCardViewHolder(binding)
    }

    /**
     * Only the selected flags of the row root and its checkbox change; text and image stay as last
     * bound.
     */
    private fun setItemSelected(holder: CouponCardViewHolder, isSelected: Boolean) {
        val binding = holder.binding
        binding.root.isSelected = isSelected
        binding.checkBox.isSelected = isSelected
    }
}
