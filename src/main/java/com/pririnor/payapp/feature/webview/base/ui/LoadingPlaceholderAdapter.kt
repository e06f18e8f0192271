/*
 * Shows a fixed skeleton list while content loads, with a header image at position 0 and rounded
 * image rows after it, all pulsing in opacity. Binding carries no data and only starts the shared
 * fade animation on holders that implement FadeAnimatable.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding3.ImageBinding
import app.binding3.RoundedImageBinding

import app.util.AnimatorUtil

class LoadingPlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val VIEW_TYPE_ITEM = 0
    private const val VIEW_TYPE_HEADER = 1
    /**
     * Created on first use and shared by every holder of every adapter instance, fading alpha from
     * 1 to 0.5 over 600 ms.
     */
    private val fadeAnimation by lazy {
      AnimatorUtil.createRepeatingAlphaAnimation(
        start = 1f,
        end = 0.5f,
        durationTime = 600L,
      )
    }
  }

  /**
   * The count is fixed and independent of any data, so position 0 is the header and positions 1 to
   * 9 are item rows.
   */
  override fun getItemCount(): Int = 10

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Both holder types this adapter creates implement FadeAnimatable, so each bound row starts
    // the shared animation.
    if (holder is FadeAnimatable) {
      holder.startFade()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_HEADER) {
      val binding = ImageBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      PlaceholderViewHolder(binding)
    } else {
      val binding = RoundedImageBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      ProgressViewHolder(binding)
    }
  }

  interface FadeAnimatable {
    fun startFade()
  }

  class ProgressViewHolder(val binding: RoundedImageBinding)
    : RecyclerView.ViewHolder(binding.root), FadeAnimatable {

    override fun startFade() {
      binding.image.startAnimation(fadeAnimation)
    }
  }

  class PlaceholderViewHolder(val binding: ImageBinding)
    : RecyclerView.ViewHolder(binding.root), FadeAnimatable {

    override fun startFade() {
      binding.imageView.startAnimation(fadeAnimation)
    }
  }
}
