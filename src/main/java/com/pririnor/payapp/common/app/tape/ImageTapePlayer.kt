package com.pririnor.payapp.common.app.tape

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import tape.BrandLogoItem

/**
 * Plays a row of logos as an endless tape on [recyclerView]: the row repeats its logos without end
 * and [speed] is how many ms the tape takes to move on by one row width. [sequence] tells the
 * current run of the tape from stale ones.
 */
class ImageTapePlayer(
    val fragment: Fragment,
    val recyclerView: RecyclerView,
    val speed: Float,
    decorations: List<RecyclerView.ItemDecoration>,
) {
    var sequence = 0

    private val adapter = LogoAdapter()

    val tapeState = TapeState()

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        decorations.forEach { recyclerView.addItemDecoration(it) }
    }

    /**
     * The logos the tape shows; [refresh] puts the current [item] on the tape.
     */
    inner class TapeState {
        var item: BrandLogoItem? = null

        fun refresh() {
            adapter.logos = item?.logos.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    private class LogoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var logos: List<Any> = emptyList()

        override fun getItemCount(): Int = if (logos.isEmpty()) 0 else Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.height.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val imageView = ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).load(logos[position % logos.size])
        }
    }
}
