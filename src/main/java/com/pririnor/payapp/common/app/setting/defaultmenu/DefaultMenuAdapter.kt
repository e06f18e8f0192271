/*
 * Shows a mixed list of menu rows and description rows in a RecyclerView. updateMenuItems replaces
 * the list as a whole. getItemViewType maps each sealed item subtype to a view type constant,
 * onCreateViewHolder builds the matching holder for that constant, and onBindViewHolder casts the
 * holder back before binding, so the constants and branches must stay in step.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.appconfig.AppConfigStore

class DefaultMenuAdapter(
    private val listener: MenuItemListener,
    private val appConfigProvider: AppConfigStore,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; addAll copies the elements in, so later changes to the caller's list
     * are not seen here.
     */
    private val menuItems = mutableListOf<MenuSettingItem>()

    fun updateMenuItems(menuSettingItems: List<MenuSettingItem>) {
        this.menuItems.clear()
        this.menuItems.addAll(menuSettingItems)
        // Redraws every row, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (menuItems[position]) {
            is MenuSettingItem.MenuItem -> VIEW_TYPE_MENU_ITEM
            is MenuSettingItem.DescItem -> VIEW_TYPE_DESC_ITEM
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = menuItems[position]
        // A holder of the wrong type fails the safe cast and the row is left unbound instead of
        // throwing.
        when (item) {
            is MenuSettingItem.MenuItem -> {
                (holder as? MenuSettingMenuViewHolder)?.bind(item)
            }

            is MenuSettingItem.DescItem -> {
                (holder as? DefaultMenuViewHolder)?.bindDescItem(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_MENU_ITEM -> MenuSettingMenuViewHolder.create(parent, listener, appConfigProvider)
            VIEW_TYPE_DESC_ITEM -> DefaultMenuViewHolder.createViewHolder(parent)
            else -> throw IllegalArgumentException("Unsupported view type = $viewType")
        }

    interface MenuItemListener : MenuSettingMenuViewHolder.OnMenuItemClickListener

    companion object {
        const val VIEW_TYPE_MENU_ITEM = 0
        const val VIEW_TYPE_DESC_ITEM = 1
    }
}
