/*
 * Adds XML enter and exit view animations to the RecyclerView's default add and remove animations
 * for toast rows.
 */
package com.pririnor.welritec.common.toast

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import res.R

class ToastItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val intAnim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.toast_enter)
        holder.itemView.startAnimation(intAnim)

        // Calling super keeps the default add handling, so RecyclerView still runs and finishes
        // the pending add; the view animation plays alongside it.
        return super.animateAdd(holder)
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val outAnim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.toast_exit)
        holder.itemView.startAnimation(outAnim)

        // Likewise, super schedules the removal so that the holder is released once the default
        // animation ends.
        return super.animateRemove(holder)
    }
}
