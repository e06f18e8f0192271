/*
 * Holds one RecyclerView row and binds it once to a SummaryCardBinding when the holder is created.
 */
package com.naver.android.techfinlib.register.npki

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.SummaryCardBinding

internal class NpkiItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val binding: SummaryCardBinding = SummaryCardBinding.bind(itemView)
}
