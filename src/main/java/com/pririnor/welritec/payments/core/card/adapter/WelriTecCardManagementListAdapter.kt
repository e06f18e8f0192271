package com.pririnor.welritec.payments.core.card.adapter

import welritec.analytics.Analytics
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import com.pririnor.welritec.core.extension.setThrottledClickListener
import com.pririnor.welritec.payments.core.card.WelriTecCardActionListener
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import ui.binding3.WelriTecCardBinding
import coil3.transform.RoundedCornersTransformation
import app.image.RotateTransformation
import resources.R
import java.util.Collections

/**
 * A RecyclerView adapter for presenting card management items.
 *
 * This adapter handles:
 * - Displaying card details such as card number, display name, and image.
 * - Handling click events for editing, removing, and reordering cards.
 * - Providing touch handling for drag-and-drop reordering.
 *
 * @property cardList The card list whose cards are displayed.
 * @property cardManagementItemClickListener The listener for handling UI interactions such as detail selection or cancellation.
 */
internal class WelriTecCardManagementListAdapter(
    private var cardList: WelriTecNPayCardList = WelriTecNPayCardList.empty(),
    private val cardManagementItemClickListener: WelriTecCardActionListener
) : RecyclerView.Adapter<WelriTecCardManagementListAdapter.ViewHolder>() {

    /**
     * Stays null until setItemTouchHelper is called; until then touching a row starts no drag.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Both positions stay null until setDragPositions is called, and commitMove does nothing while
     * either is null.
     */
    private var dragFromPosition: Int? = null
    private var dragToPosition: Int? = null

    /**
     * ViewHolder class for binding card management items.
     *
     * @property binding The layout binding for the card item.
     */
    internal inner class ViewHolder(
        val binding: WelriTecCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a card item to the ViewHolder.
         *
         * @param cardDetail The card detail data to be displayed.
         * @param isLastItem Whether this item is the last in the list.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(cardDetail: WelriTecNPayCardDetail, isLastItem: Boolean) {
            binding.apply {
                subtitleText.text = cardDetail.cardNumber
                titleText.text = cardDetail.displayName

                cardImageView.run {
                    // Falls back to a bundled drawable when the card has no image URL
                    val currentImageRes: Any =
                        cardDetail.cardImageUrl.takeIf {
                            // An empty URL loads the bundled placeholder instead.
                            it.isNotEmpty()
                        } ?: R.drawable.card_image_placeholder
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(currentImageRes)
                            .target(this)
                            .apply {
                                crossfade(true)
                                // Only a remote card image is rotated 90 degrees and rounded; the
                                // placeholder is shown as is.
                                if (cardDetail.cardImageUrl.isNotEmpty()) {
                                    transformations(
                                        RotateTransformation(
                                            90f
                                        ),
                                        RoundedCornersTransformation(
                                            itemView.context.resources.getDimension(
                                                R.dimen.card_image_corner_radius
                                            )
                                        )
                                    )
                                }
                            }
                            .build()
                    )
                }

                // Any press on the row starts a drag at once and consumes the press; other touch
                // actions return false so they are not consumed.
                itemContainer.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        Analytics.sendClickEvent("Mpayapp.pay/managecards.reorder")
                        itemTouchHelper?.startDrag(this@ViewHolder)
                        return@setOnTouchListener true
                    }
                    return@setOnTouchListener false
                }

                // Renaming and removal are throttled, so quick repeat taps do not send the
                // callback twice.
                cardNicknameEditButton.setThrottledClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/managecards.editname")
                    cardManagementItemClickListener.onCardDetailSelected(cardDetail)
                }

                deleteCardIconArea.setThrottledClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/managecards.remove")
                    cardManagementItemClickListener.onCardCancelRequested(cardDetail.cardId)
                }
                // The divider is hidden only on the last row, so rows that become or stop being
                // last must be rebound after a reorder.
                decorationView.isVisible = !isLastItem
            }
        }

        fun showShadow() {
            binding.shadowView.isVisible = true
        }

        /**
         * Rebinds the dropped row and the last two rows so their dividers match their new places.
         * With 3 items that is rows 2 and 1; with 1 item only row 0.
         */
        fun finishDrag(toPosition: Int) {
            binding.shadowView.isVisible = false
            notifyItemChanged(toPosition)

            notifyItemChanged(itemCount - 1)
            if (itemCount >= 2) {
                notifyItemChanged(itemCount - 2)
            }
        }
    }

    /**
     * Returns the total number of items in the list.
     */
    override fun getItemCount(): Int = cardList.cards.size

    /**
     * Returns a list of card IDs from the current card list.
     */
    fun getCardIds(): List<String> = cardList.cards.map { it.cardId }

    /**
     * Swaps the positions of two items in the list and notifies the adapter about the move.
     *
     * @param fromPosition The starting position of the item to be moved.
     * @param toPosition The target position to move the item to.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // A swap matches notifyItemMoved only for adjacent positions; for rows further apart, the
        // rows in between would be shown shifted while the list keeps them in place.
        Collections.swap(cardList.cards, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Binds the card details to the view at the specified position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last-item flag drives the divider visibility in bind.
        holder.bind(cardList.cards[position], position == cardList.cards.lastIndex)
    }

    /**
     * Creates a new ViewHolder instance to represent a single card item.
     *
     * @param parent The parent ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WelriTecCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Commits the drag-and-drop changes made during an operation.
     * Updates the card list and notifies the adapter about the items that need to be refreshed.
     */
    fun commitMove() {
        val from = dragFromPosition
        val to = dragToPosition
        // Nothing happens when no drag was recorded or the row was dropped where it started.
        if (to == null || from == null || to == from) {
            return
        }

        // Works on a copy, then replaces cardList.
        val updatedCards = cardList.cards.toMutableList()
        // Positions outside the list leave it unchanged.
        if (to in updatedCards.indices && from in 0..updatedCards.size) {
            // Moves the item at `to` to index `from`: with from = 0 and to = 2, [A, B, C] becomes
            // [C, A, B].
            val draggedItem = updatedCards.removeAt(to)
            updatedCards.add(from, draggedItem)
        } else {
            return
        }

        cardList = cardList.copy(cards = updatedCards)
        // Announces the same move as the list edit above, from `to` to `from`.
        notifyItemMoved(to, from)

        notifyItemChanged(from)

        // Rebinds the last two rows so the divider stays hidden only on the new last row.
        notifyItemChanged(itemCount - 1)
        if (itemCount >= 2) {
            notifyItemChanged(itemCount - 2)
        }
    }

    /**
     * Sets the item touch helper for handling drag-and-drop interactions.
     *
     * @param helper The ItemTouchHelper instance.
     */
    fun setItemTouchHelper(helper: ItemTouchHelper) {
        this.itemTouchHelper = helper
    }

    /**
     * Updates the positions of a drag-and-drop item.
     *
     * @param fromPosition The starting position of the item.
     * @param toPosition The target position of the item.
     */
    fun setDragPositions(fromPosition: Int, toPosition: Int) {
        // Only stores the positions; commitMove applies them.
        this.dragFromPosition = fromPosition
        this.dragToPosition = toPosition
    }

    /**
     * Updates the card list and refreshes the UI.
     *
     * @param newCardList The new card list to be displayed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCardList(newCardList: WelriTecNPayCardList) {
        this.cardList = newCardList
        // The whole list may change, so every row is rebound.
        notifyDataSetChanged()
    }
}
