/*
 * Turns scrolling into selection events. A LinearSnapHelper picks the row to settle on, and on
 * each scroll callback the item of the snapped row is sent to the host's flow whenever its
 * position has changed.
 */
package textpicker

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class TextPickerScrollListener(
    private val host: TextPickerHost,
    private val adapter: TextPickerAdapter,
) : RecyclerView.OnScrollListener() {

    private val snapHelper = LinearSnapHelper()
    private var lastPosition = -1

    fun attach(recyclerView: RecyclerView) {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        // lastPosition starts at -1, so the first snapped row is always reported; after that, only
        // a changed position emits, and tryEmit never suspends.
        if (lastPosition != position) {
            lastPosition = position
            host.selectedItems().tryEmit(adapter.itemAt(lastPosition))
        }
    }
}
