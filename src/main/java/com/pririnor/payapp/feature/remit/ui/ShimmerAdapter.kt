/*
 * Feeds a RecyclerView a fixed set of placeholder rows: one header row with its own layout,
 * followed by item rows whose three bars fade. Each bind asks the holder to animate through the
 * Animatable interface, and item holders share one lazily built repeating animation.
 */
package com.pririnor.payapp.feature.remit.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AnimatorUtil
import nc0.ShimmerItemBinding
import nc0.ShimmerSingleItemBinding

class ShimmerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is fixed at 20 and ignores any data, so the list shows one header plus 19
     * placeholder items.
     */
    override fun getItemCount(): Int = 20

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * Holders that do not implement Animatable are skipped. The header's startAnimation does
     * nothing, so only item rows start fading.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Animatable)?.startAnimation()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            SingleItemViewHolder(
                ShimmerSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ShimmerItemViewHolder(
                ShimmerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    class ShimmerItemViewHolder(val binding: ShimmerItemBinding) :
        RecyclerView.ViewHolder(binding.root), Animatable {
        override fun startAnimation() {
            // All three bars start the same Animation object, so they fade in step.
            binding.shimmerFirst.startAnimation(fadeAnimation.value)
            binding.shimmerSecond.startAnimation(fadeAnimation.value)
            binding.shimmerThird.startAnimation(fadeAnimation.value)
        }
    }

    class SingleItemViewHolder(val binding: ShimmerSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root), Animatable {
        override fun startAnimation() {
            // Do nothing
        }
    }

    interface Animatable {
        fun startAnimation()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 0

        /**
         * Built on first use and kept in the companion, so one fade from 1.0 to 0.5 alpha over 500
         * ms is reused by every item holder.
         */
        private val fadeAnimation = lazy {
            AnimatorUtil.createRepeatingAlphaAnimation(
                start = 1.0f,
                end = 0.5f,
                durationTime = 500L,
            )
        }
    }
}
