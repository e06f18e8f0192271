/*
 * Renders the share screen's friend list from a FriendListData source that supplies the item
 * count, the item at each position and that item's ItemType. View types are ItemType ordinals, so
 * onCreateViewHolder turns them back into the enum to pick a layout and holder. onBindViewHolder
 * then fills in header titles and counts or friend rows. Header taps go back to the view model
 * through expandCollapseFriends.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import jl.CategoryHeaderBinding
import app.share.ShareFriendListResultData as FriendListData

class FriendsListAdapter(val viewModel: FriendsShareViewModel, val shareFriendsInfo: FriendListData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isSearchMode: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return shareFriendsInfo.viewTypeForPosition(position).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view type numbers fall back to FRIENDS_ITEM, so any such position still inflates
        // as a friend row.
        val itemType = ItemType.values().find { it.ordinal == viewType } ?: ItemType.FRIENDS_ITEM

        return LayoutInflater.from(parent.context)
            .inflate(itemType.layout, parent, false)
            .let {
                when (itemType) {
                    ItemType.FAVORITE_HEADER, ItemType.RECENT_HEADER, ItemType.FRIENDS_HEADER, ItemType.SEARCH_HEADER -> {
                        HeaderViewHolder(it)
                    }
                    else -> {
                        ItemViewHolder(it)
                    }
                }
            }
    }

    override fun getItemCount(): Int {
        return shareFriendsInfo.itemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below assume the source returns a Header item exactly where it reports a
        // header type; a mismatch throws ClassCastException.
        when (val target = shareFriendsInfo.itemForPosition(position)) {
            is FriendItem.Header -> {
                (holder as HeaderViewHolder).run {
                    // Stored so the holder's click handler knows which section to expand or
                    // collapse.
                    itemType = shareFriendsInfo.viewTypeForPosition(position)
                    binding.apply {
                        categoryNameTextView.text = target.title
                        categoryCountTextView.text = "${target.count}"
                    }
                }
            }
            is FriendItem.Selectable -> {
                (holder as ItemViewHolder).itemView.run {
                    findViewById<TextView>(R.id.nameTextView).text = target.data.name
                    findViewById<TextView>(R.id.idTextView).text = target.data.personId
                    findViewById<ImageView>(R.id.thumbnailImageView).setImageResource(R.drawable.ic_default_user_small)
                    findViewById<CheckBox>(R.id.checkBox).apply {
                        isChecked = target.isSelected
                        // Unselected rows are always enabled, but a selected row stays enabled
                        // only when clickable; for example, a selected, non-clickable row gives a
                        // checked but disabled box.
                        isEnabled = !target.isSelected || target.isClickable
                    }
                }
            }
            else -> return
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until the first bind, and a tap does nothing until then.
         */
        var itemType: ItemType? = null

        val binding = CategoryHeaderBinding.bind(itemView).apply {
            itemView.setOnClickListener {
                itemType?.let { type ->
                    viewModel.expandCollapseFriends(type)
                }
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The list item layout has to provide all of these views
            val missingId = when {
                itemView.findViewById<CheckBox>(R.id.checkBox) == null -> R.id.checkBox
                itemView.findViewById<TextView>(R.id.idTextView) == null -> R.id.idTextView
                itemView.findViewById<TextView>(R.id.nameTextView) == null -> R.id.nameTextView
                itemView.findViewById<ImageView>(R.id.thumbnailImageView) == null -> R.id.thumbnailImageView
                else -> null
            }
            if (missingId != null) {
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            // The cast throws ClassCastException at creation if the layout root is not a
            // LinearLayout.
            itemView as LinearLayout
        }
    }

    /**
     * Each value's ordinal is the RecyclerView view type, so reordering the values changes the
     * numbers that onCreateViewHolder decodes. Every header uses the category header layout and
     * every item uses the list item layout.
     */
    enum class ItemType(
        @LayoutRes
        val layout: Int
    ) {
        FAVORITE_HEADER(R.layout.friends_category_header_layout),
        FAVORITE_ITEM(R.layout.friends_list_item_layout),
        RECENT_HEADER(R.layout.friends_category_header_layout),
        RECENT_ITEM(R.layout.friends_list_item_layout),
        FRIENDS_HEADER(R.layout.friends_category_header_layout),
        FRIENDS_ITEM(R.layout.friends_list_item_layout),
        SEARCH_HEADER(R.layout.friends_category_header_layout),
        SEARCH_ITEM(R.layout.friends_list_item_layout),

        ;

        companion object
    }
}
