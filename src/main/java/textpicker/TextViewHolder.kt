/*
 * Holds one inflated single-text row and shows a given string in its title view; the adapter makes
 * rows through create and fills them through bind.
 */
package textpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.idcard.binding.SingleTextBinding

class TextViewHolder(private val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String) {
        binding.titleText.text = text
    }

    companion object {
        fun create(parent: ViewGroup): TextViewHolder {
            val context = parent.context
            return TextViewHolder(SingleTextBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }
}
