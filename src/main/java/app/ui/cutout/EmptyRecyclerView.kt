/*
 * Shows a separate empty-state view in place of the list whenever the adapter has no content, so
 * exactly one of the two is visible. A private observer works out emptiness on data events and
 * passes it to updateEmptyState, and setAdapter moves that observer from the old adapter to the
 * new one.
 */
package app.ui.cutout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class EmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var emptyView: View? = null

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() {
            val adapterTmp = adapter
            // No adapter counts as empty. An Emptiable adapter decides through isEmpty, and any
            // other adapter falls back to itemCount == 0.
            updateEmptyState(if (adapterTmp == null)
                true
            else (adapterTmp as? Emptiable)?.isEmpty
                ?: (adapterTmp.itemCount == 0))
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    open fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            emptyView?.visibility = View.VISIBLE
            visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            visibility = View.VISIBLE
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        // Runs once right away so both views match the new adapter before any change event
        // arrives.
        observer.onChanged()
    }
}
