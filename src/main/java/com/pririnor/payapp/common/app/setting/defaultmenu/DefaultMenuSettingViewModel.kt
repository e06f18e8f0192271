/*
 * Holds the state for choosing a default menu: the row list, which menu row is selected, which is
 * flagged as starting tab, and a step-based selection state. The list comes from stored
 * preferences and the adult flag, at construction and in reloadMenuItems. selectMenuItem and
 * setStartingTab rewrite one flag across all menu rows, then publish a STEP_CHANGE state.
 * saveStartingTab stores the selected row, makes it the new baseline, and publishes STEP_SAVE plus
 * a save event.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import androidx.lifecycle.ViewModel
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.setting.defaultmenu.MenuSettingItem.MenuItem
import com.pririnor.payapp.core.support.createDropOldestFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DefaultMenuSettingViewModel @javax.inject.Inject constructor(
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val agePolicyResolver: AgePolicyResolver,
) : ViewModel() {
    private val mutableMenuItems =
        MutableStateFlow(
            MenuSettingItemFactory.createMenuItems(
                appCommonPreferenceRepository.getDefaultMenu(agePolicyResolver.isAdult()),
                agePolicyResolver.isAdult(),
            ),
        )
    val menuItems = mutableMenuItems.asStateFlow()

    val startingTabItem: MenuItem
        get() = findStartingTab(mutableMenuItems.value)

    /**
     * first throws NoSuchElementException if no menu row has isStartingTab set, and returns the
     * earliest one if several do.
     */
    private fun findStartingTab(menuItems: List<MenuSettingItem>): MenuItem = menuItems.filterIsInstance<MenuItem>().first { it.isStartingTab }

    val selectedMenuItem: MenuItem
        get() = findSelectedMenuItem(mutableMenuItems.value)

    /**
     * Same lookup on the selected flag; it throws if no menu row is selected.
     */
    private fun findSelectedMenuItem(menuItems: List<MenuSettingItem>): MenuItem = menuItems.filterIsInstance<MenuItem>().first { it.selected }

    val isSelectionChanged: Boolean
        get() = selectionState.value.hasChangedSelection()

    data class MenuSettingItemSelectionState(
        val step: Int,
        val initialItem: MenuItem,
        val selectedItem: MenuItem,
    ) {
        constructor(step: Int, initialItem: MenuItem) : this(step, initialItem, initialItem)

        val isStartingTabStep: Boolean
            get() = step == STEP_CHANGE

        // Compares keys only, so rows that differ in other fields but share a key count as
        // unchanged.
        fun hasChangedSelection(): Boolean = initialItem.key != selectedItem.key

        companion object {
            const val STEP_INITIAL: Int = 0
            const val STEP_CHANGE: Int = 1
            const val STEP_SAVE: Int = 2
        }
    }

    /**
     * Baseline for change detection. It must be declared after mutableMenuItems, which
     * selectedMenuItem reads, and before mutableSelectionState, which uses it.
     */
    private var initialItem: MenuItem = selectedMenuItem

    private val mutableSelectionState = MutableStateFlow(MenuSettingItemSelectionState(MenuSettingItemSelectionState.STEP_INITIAL, initialItem))
    val selectionState = mutableSelectionState.asStateFlow()

    private val mutableSaveEvents = createDropOldestFlow<MenuItem>()
    val saveEvents = mutableSaveEvents.asSharedFlow()

    val isAgePolicyEnabled get() = agePolicyResolver.isAdult()

    fun setStartingTab(menuItem: MenuItem) {
        if (startingTabItem.key == menuItem.key) return

        // The list is emitted first so selectedMenuItem below reads the new list; this call leaves
        // the selected flags alone, so selectedItem does not change.
        mutableMenuItems.tryEmit(withStartingTab(menuItem))
        mutableSelectionState.tryEmit(
            MenuSettingItemSelectionState(
                step = MenuSettingItemSelectionState.STEP_CHANGE,
                initialItem = initialItem,
                selectedItem = selectedMenuItem,
            ),
        )
    }

    private fun withStartingTab(menuItem: MenuItem): List<MenuSettingItem> =
        mutableMenuItems.value.map { item ->
            when (item) {
                is MenuItem -> withStartingTabFlag(item, item.key == menuItem.key)
                else -> item
            }
        }

    private fun withStartingTabFlag(
        menuItem: MenuItem,
        isStartingTab: Boolean,
    ): MenuItem {
        // Returns the same instance when the flag already matches, so only rows that change are
        // copied.
        if (menuItem.isStartingTab == isStartingTab) return menuItem
        return menuItem.copy(isStartingTab = isStartingTab)
    }

    private fun withSelectedFlag(
        menuItem: MenuItem,
        selected: Boolean,
    ): MenuItem {
        if (menuItem.selected == selected) return menuItem
        return menuItem.copy(selected = selected)
    }

    fun reloadMenuItems() {
        // Rebuilds from preferences but leaves initialItem and selectionState as they were.
        mutableMenuItems.value =
            MenuSettingItemFactory.createMenuItems(
                appCommonPreferenceRepository.getDefaultMenu(agePolicyResolver.isAdult()),
                agePolicyResolver.isAdult(),
            )
    }

    fun saveStartingTab() {
        val menuItem = selectedMenuItem
        // Stores the selected row, not the starting tab row; a key with no DefaultMenu match
        // returns with no state change.
        val defaultMenu = DefaultMenu.findByKey(menuItem.key)
        if (defaultMenu == null) return
        appCommonPreferenceRepository.setDefaultMenu(defaultMenu)
        initialItem = menuItem
        // The two-argument constructor sets selected equal to initial, so isSelectionChanged is
        // false after a save.
        mutableSelectionState.tryEmit(MenuSettingItemSelectionState(MenuSettingItemSelectionState.STEP_SAVE, initialItem))
        mutableSaveEvents.tryEmit(initialItem)
    }

    fun selectMenuItem(menuItem: MenuItem) {
        if (selectedMenuItem.key == menuItem.key) return

        // Example: with rows A (selected) and B, selecting B copies A with selected false and B
        // with selected true. It then publishes STEP_CHANGE with initial A and selected B, so
        // hasChangedSelection is true.
        mutableMenuItems.tryEmit(withSelectedItem(menuItem))
        mutableSelectionState.tryEmit(
            MenuSettingItemSelectionState(
                step = MenuSettingItemSelectionState.STEP_CHANGE,
                initialItem = initialItem,
                selectedItem = selectedMenuItem,
            ),
        )
    }

    private fun withSelectedItem(menuItem: MenuItem): List<MenuSettingItem> =
        mutableMenuItems.value.map { item ->
            when (item) {
                is MenuItem -> withSelectedFlag(item, item.key == menuItem.key)
                else -> item
            }
        }
}
