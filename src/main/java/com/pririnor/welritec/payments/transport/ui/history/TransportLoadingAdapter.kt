/*
 * Shows a fixed list of 20 placeholder rows that can pulse between full and half opacity.
 * setAnimating stores the flag and rebinds every row, and each bind starts or clears the one
 * shared animation on that row's root view.
 */
package com.pririnor.welritec.payments.transport.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TransportLoadingItemBinding

class TransportLoadingAdapter : RecyclerView.Adapter<TransportLoadingAdapter.LoadingViewHolder>() {

    /**
     * One instance is shared by all rows; each fade lasts 600 ms and then reverses without end, so
     * a full pulse takes 1200 ms.
     */
    private val blinkAnimation = AlphaAnimation(1f, 0.5f).apply {
        duration = 600L
        interpolator = LinearInterpolator()
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }

    private var animating = false

    fun setAnimating(animate: Boolean) {
        animating = animate
        // Every row has to be rebound because the flag is only read in onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 20

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        return LoadingViewHolder(
            TransportLoadingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
        holder.setBlinking(animating)
    }

    inner class LoadingViewHolder(val binding: TransportLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setBlinking(animate: Boolean) {
            if (animate) {
                binding.root.startAnimation(blinkAnimation)
            } else {
                binding.root.clearAnimation()
            }
        }
    }
}
