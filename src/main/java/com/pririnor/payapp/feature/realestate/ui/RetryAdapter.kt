/*
 * onCreateViewHolder inflates the retry layout into an inner RetryViewHolder, and onBindViewHolder
 * wires its button through the Bindable interface. Because the holder is inner, its click handler
 * can reach the adapter's listener.
 */
package com.pririnor.payapp.feature.realestate.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.WebViewRetryBinding

/**
 * 재시도 항목 하나를 보여주고, 클릭하면 onRetryClickListener를 호출하는 RecyclerView용 어댑터
 */
class RetryAdapter(private val onRetryClickListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With a fixed count of one, the only bound position is 0.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that does not implement Bindable stays unbound; this adapter only creates
        // RetryViewHolder.
        if (holder is Bindable) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
        RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = WebViewRetryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RetryViewHolder(binding)
    }

    interface Bindable {
        fun bind()
    }

    inner class RetryViewHolder(val binding: WebViewRetryBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable {
        override fun bind() {
            binding.retryButton.setOnClickListener { onRetryClickListener.invoke() }
        }
    }
}
