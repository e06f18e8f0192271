/*
 * Feeds a string list to a RecyclerView as an endless sequence by repeating the items, and binds
 * each position's text into a TextViewHolder.
 */
package textpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TextPickerAdapter(private val items: List<String>) :
    RecyclerView.Adapter<TextViewHolder>() {

    /**
     * Positions wrap by modulo, so with 3 items position 7 shows item 1.
     */
    fun itemAt(position: Int) = items[position % items.size]

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(itemAt(position))
    }

    // Largest multiple of the item count, so the list behaves as endless.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE - Int.MAX_VALUE % items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextViewHolder {
        return TextViewHolder.create(parent)
    }
}
