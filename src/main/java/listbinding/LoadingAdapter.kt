package listbinding

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * View binding of stock_ranking_preview_list_item: the rank number, the stock name and its change.
 */
class LoadingAdapter(
    private val rootView: LinearLayoutCompat,
    val nameTextView: TextView,
    val numberTextView: TextView,
    val upDownTextView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
