/*
 * Shows one default-menu row in a RecyclerView and reports taps on it. create inflates the layout
 * and builds the holder. bind stores the item and fills in the selection state, icon, resolved
 * title and starting-tab marker. The click handler, set once in init, forwards whichever item was
 * bound last.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.MenuItemBinding
import com.pririnor.payapp.common.appconfig.AppConfigStore

class MenuSettingMenuViewHolder(
    private val binding: MenuItemBinding,
    private val listener: OnMenuItemClickListener,
    private val appConfigProvider: AppConfigStore,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a tap before then is ignored.
     */
    var menuItem: MenuSettingItem.MenuItem? = null

    init {
        binding.root.setOnClickListener {
            // Reads the field at tap time, so a recycled holder reports its current item, not the
            // one bound first.
            menuItem?.let { listener.onMenuItemClick(it) }
        }
    }

    fun bind(menuItem: MenuSettingItem.MenuItem) {
        this.menuItem = menuItem

        binding.root.isSelected = menuItem.selected
        binding.menuIconView.setImageResource(menuItem.iconResId)
        // The benefit row may show the A/B-test title from app config instead of its label.
        binding.menuNameView.text = resolveTitle(
            context = binding.menuNameView.context,
            appConfigProvider = appConfigProvider,
            menuItem = menuItem,
        )
        binding.startingTabIndicator.visibility = if (menuItem.isStartingTab) View.VISIBLE else View.GONE
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(menuItem: MenuSettingItem.MenuItem)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: OnMenuItemClickListener,
            appConfigProvider: AppConfigStore,
        ): MenuSettingMenuViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = MenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MenuSettingMenuViewHolder(binding, listener, appConfigProvider)
        }
    }
}
