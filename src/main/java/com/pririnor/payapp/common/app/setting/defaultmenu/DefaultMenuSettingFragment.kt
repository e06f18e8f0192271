/*
 * Builds the default-tab setting screen inside its base layout. It inflates its own content into
 * the base's stub, fills the list through DefaultMenuAdapter and mirrors
 * DefaultMenuSettingViewModel's state into the views. Item taps go to the view model as
 * selections, and the save button asks it to save. Each save event comes back as a toast naming
 * the saved tab. The view model's three streams are collected only while the view is at least
 * started.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.layout.DefaultMenuSettingsBinding
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.setting.defaultmenu.MenuSettingItem.MenuItem
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.common.app.toast.StackableToastHost
import com.pririnor.payapp.common.appconfig.AppConfigStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lets the user pick the tab the home opens on. The choice is saved only with the save button,
 * which is enabled while the selection differs from the saved tab.
 */
@AndroidEntryPoint
class DefaultMenuSettingFragment : Hilt_DefaultMenuSettingFragment(), DefaultMenuAdapter.MenuItemListener {

    /**
     * Given to the adapter and to resolveTitle, which both use it to word the menu titles.
     */
    @Inject
    internal lateinit var appConfigProvider: AppConfigStore

    /**
     * Attached to the toast list in this screen's own content, so toasts show inside this screen.
     */
    @Inject
    internal lateinit var stackableToastHost: StackableToastHost

    /**
     * Bound to this fragment in onViewCreated, before any save toast can be shown.
     */
    @Inject
    internal lateinit var stackableToastClient: StackableToastClient

    private val viewModel: DefaultMenuSettingViewModel by viewModels()

    override val layoutResId: Int
        get() = R.layout.default_menu_settings

    override val messageText: String
        get() = getString(R.string.default_menu_setting_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base layout only holds a stub. Inflating it creates the list, button and toast views
        // that every later step uses.
        val contentBinding = DefaultMenuSettingsBinding.bind(getBinding().layoutStub.inflate())
        stackableToastHost.attach(requireActivity(), contentBinding.toastRecyclerView)
        stackableToastClient.bind(this)

        val adapter = DefaultMenuAdapter(this, appConfigProvider)
        contentBinding.defaultMenuListView.layoutManager = LinearLayoutManager(requireContext())
        contentBinding.defaultMenuListView.adapter = adapter
        // The toast does not follow this click directly; it appears only when saveEvents emits.
        contentBinding.saveDefaultMenuButton.setOnClickListener { viewModel.saveStartingTab() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts the collectors each time the view starts again and cancels them when it
            // stops, so the views are not touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.menuItems.collect { adapter.updateMenuItems(it) } }
                launch {
                    viewModel.selectionState.collect {
                        // The button stays enabled only while hasChangedSelection is true, so
                        // saving the tab already saved is not offered.
                        contentBinding.saveDefaultMenuButton.isEnabled = it.hasChangedSelection()
                    }
                }
                launch { viewModel.saveEvents.collect { showSavedToast(it) } }
            }
        }
    }

    /**
     * Only changes the selection in the view model; nothing is stored until the save button is
     * used.
     */
    override fun onMenuItemClick(menuItem: MenuItem) {
        viewModel.selectMenuItem(menuItem)
    }

    /**
     * The tab title is both inside the message and its emphasized part, so the tab's name stands
     * out in the toast.
     */
    private fun showSavedToast(menuItem: MenuItem) {
        val title = resolveTitle(requireContext(), appConfigProvider, menuItem)
        stackableToastClient.showToast(
            StackableToastHelper.createEmphasizedProperty(
                requireContext(),
                getString(R.string.default_menu_saved, title),
                title,
            ),
        )
    }

    companion object {
        const val TAG = "DefaultMenuSettingFragment"

        /**
         * Creates a new instance and shows it under TAG each time it is called.
         */
        fun show(fragmentManager: FragmentManager) {
            DefaultMenuSettingFragment().show(fragmentManager, TAG)
        }
    }
}
