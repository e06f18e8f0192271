/*
 * Drives drag-to-reorder for the card management list: items move only up or down, swiping is off,
 * and long-press dragging is disabled, so a drag has to be started from elsewhere. When a drag
 * starts the item gets a shadow and is widened; while it moves, onMove shifts items in the adapter
 * with a vibration and onChildDraw keeps the item inside the list. On release, clearView restores
 * the view, hands the changed start and end positions to the adapter, and sends the resulting card
 * id order to the view model.
 */
package com.pririnor.welritec.payments.core.card

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.VibrationHelper
import com.pririnor.welritec.core.support.DensityConverter
import com.pririnor.welritec.payments.core.card.adapter.WelriTecCardManagementListAdapter

internal class WelriTecCardManagementSwipeCallback(
    private val viewModel: WelriTecCardManagementViewModel,
    private val adapter: WelriTecCardManagementListAdapter,
    val context: Context,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    /**
     * Recorded when a drag starts and compared with endPosition in clearView.
     */
    private var startPosition: Int? = null
    private var endPosition: Int? = null

    override fun isLongPressDragEnabled() = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {

        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition

        // Called for each position the item crosses, so a long drag produces several moves and
        // vibrations.
        adapter.moveItem(from, to)
        VibrationHelper.vibrate(context)

        return true
    }

    /**
     * Empty because no swipe directions are registered.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Idle and swipe states are ignored; the idle state arrives with a null view holder.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            startPosition = viewHolder?.bindingAdapterPosition
            (viewHolder as WelriTecCardManagementListAdapter.ViewHolder).run {
                showShadow()
                itemView.let {
                    val view = it
                    val widthWithoutScale = view.width
                    // Widen the dragged item by 10dp.
                    val target = view.width + DensityConverter.dpToPx(view.context, 10f)
                    // E.g. a width of 300 px plus 10 dp as 30 px gives 330 / 300 = 1.1.
                    val scaleX = target / widthWithoutScale.toFloat()

                    view.scaleX = scaleX
                }
            }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val adapter = recyclerView.adapter
        val maxUpDy: Float = -viewHolder.itemView.top.toFloat()
        // E.g. an item with top 200 and bottom 350 in a 1000 px list has dY clamped to -200..650.
        val maxDownDy: Float = recyclerView.height.toFloat() - viewHolder.itemView.bottom.toFloat()

        // Keep the dragged item inside the list; the last item cannot be dragged further down.
        val clampDy = if (adapter != null
            && viewHolder.bindingAdapterPosition == adapter.itemCount - 1
            && dY > 0f
        ) {
            0f
        } else {
            dY.coerceIn(maxUpDy, maxDownDy)
        }

        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            clampDy,
            actionState,
            isCurrentlyActive
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        endPosition = viewHolder.bindingAdapterPosition

        (viewHolder as WelriTecCardManagementListAdapter.ViewHolder).also {
            it.finishDrag(it.bindingAdapterPosition)
        }
        viewHolder.itemView.run {
            elevation = 0f
            scaleX = 1f
            scaleY = 1f
        }

        // Positions reach the adapter only when the item ended up somewhere else.
        if (startPosition != null && endPosition != null) {
            if (startPosition != endPosition) {
                adapter.setDragPositions(startPosition!!, endPosition!!)
            }
        }

        // Runs on every drag release, even when the order did not change.
        viewModel.patchCardList(adapter.getCardIds())
    }
}
