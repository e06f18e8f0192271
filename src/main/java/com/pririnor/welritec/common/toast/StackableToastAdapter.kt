/*
 * Shows a list of toast entries in a RecyclerView, each row being a frame that hosts the toast's
 * own prebuilt view. updateItems is the only place here that computes a diff: it uses the old and
 * new lists to work out inserts and removals, so that an item animator can animate them.
 */
package com.pririnor.welritec.common.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.welritec.common.toast.data.WelriTecStackableToast
import ui.binding.FrameBinding

class StackableToastAdapter : RecyclerView.Adapter<StackableToastAdapter.StackableToastViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; updateItems replaces its contents.
     */
    val items = mutableListOf<WelriTecStackableToast>()

    inner class StackableToastViewHolder(val binding: FrameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindToastView(toastView: View) {
            // A View can have only one parent, and addView throws if the toast view is still
            // attached to an earlier row's frame, so it is detached first.
            toastView.parent?.run {
                if (this is ViewGroup) {
                    this.removeView(toastView)
                }
            }

            // Clears whatever toast this recycled holder showed before.
            binding.contentFrame.removeAllViews()
            binding.contentFrame.addView(toastView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StackableToastViewHolder {
        return StackableToastViewHolder(
            FrameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: StackableToastViewHolder, position: Int) {
        holder.bindToastView(items[position].toastView)
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newStackableToastList: List<WelriTecStackableToast>) {
        // The diff is computed while items still holds the old list, because these callbacks read
        // it; calculateDiff runs synchronously before the list is replaced.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newStackableToastList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity is the key alone, so a new entry with the same key is treated as the
                // same row and moved or updated rather than removed and re-added.
                return items[oldItemPosition].key == newStackableToastList[newItemPosition].key
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newStackableToastList[newItemPosition]
            }
        })

        // Items must hold the new list before dispatching, so the counts the adapter reports agree
        // with the changes it is notified of.
        items.clear()
        items.addAll(newStackableToastList)
        diffResult.dispatchUpdatesTo(this)
    }
}
