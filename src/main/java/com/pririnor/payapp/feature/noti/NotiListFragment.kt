/*
 * Hosts a paged list of notification messages with an edit mode for deleting the selected ones.
 * The view model supplies the pages, and the fragment streams them into NotiListAdapter. The
 * adapter reads edit mode and the selection back through the NotiListEditor methods this fragment
 * implements. Item taps and item buttons go to the view model with a callback that redraws every
 * row, and the shared loading indicator toggles a progress view. The selection set lives in the
 * view model, while the edit-mode flag is a plain field that starts false on every new fragment
 * instance.
 */
package com.pririnor.payapp.feature.noti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.noti.adapter.NotiListAdapter
import app.noti.adapter.NotiListEditor
import app.noti.databinding.NotiListFragmentBinding
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.event.EventNames
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationUrlBuilder
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.feature.noti.rv.SelectAllMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The notification centre: a full-screen list of the user's push messages, opened over the current screen. */
@AndroidEntryPoint
class NotiListFragment : NotiListFragmentBase(), NotiListEditor {
    @Inject
    lateinit var notificationWebPageRouter: NotificationUrlBuilder

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var notiLoadingIndicator: NotiLoadingIndicator

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var screenFullBrightnessClient: ScreenFullBrightnessClient

    @Inject
    lateinit var captureBlockerClient: CaptureBlockerClient

    /**
     * Scoped to the fragment rather than its view, so the selected ids and select-all mode it
     * holds survive from onDestroyView to the next onCreateView.
     */
    private val viewModel: NotiListViewModel by viewModels()
    private var _binding: NotiListFragmentBinding? = null
    /**
     * Valid only from onCreateView to onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: NotiListAdapter
    private var editMode = false

    /**
     * Read from the arguments that show() sets; a fragment created without them, or without that
     * key, reports "Unknown".
     */
    private val referer: String
        get() = arguments?.getString(ARG_REFERER) ?: DEFAULT_REFERER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NotiListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each item callback gives the view model a completion that redraws all rows, while the
        // header callback redraws position 0 only.
        adapter = NotiListAdapter.create(
            notiListEditor = this,
            onDeleteModeClicked = ::onDeleteModeClicked,
            onItemClicked = { message ->
                viewModel.openMessageLink(requireContext(), message, referer) { adapter.notifyAllItemsChanged() }
            },
            onItemButtonClicked = { message ->
                viewModel.handleButtonClick(requireContext(), message) { adapter.notifyAllItemsChanged() }
            },
            onRequestHeaderUpdate = { adapter.notifyItemChanged(0) },
        )
        binding.notiRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.notiRecyclerView.adapter = adapter
        // collectLatest cancels a submitData still running when a newer PagingData arrives, and
        // the view lifecycle scope stops collecting once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedNotiItems.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            notiLoadingIndicator.isLoading.collect { binding.notiLoading.isVisible = it }
        }
        // Registered against the view lifecycle, so back is captured only while the view exists.
        // In edit mode it only leaves edit mode; otherwise it pops this fragment off the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (editMode) setEditMode(false) else parentFragmentManager.popBackStack()
        }
    }

    /** The header button enters edit mode; pressed again it deletes the selected messages and leaves it. */
    private fun onDeleteModeClicked() {
        // Copied to a list so the ids sent for deletion stay fixed even if the view model's live
        // set changes before the callback runs.
        val selected = selectedIds().toList()
        // A press in edit mode with nothing selected falls through to the else branch and simply
        // leaves edit mode.
        if (editMode && selected.isNotEmpty()) {
            // Rows are removed from the adapter only on success, but edit mode ends whether or not
            // the deletion worked.
            viewModel.deleteNotifications(selected) { success ->
                if (success) adapter.notifyItemRemovedByMessageId(selected)
                setEditMode(false)
            }
        } else {
            setEditMode(!editMode)
        }
    }

    /**
     * Every mode change clears the selection and redraws all rows, so no selection carries over
     * from one edit session to the next.
     */
    private fun setEditMode(enabled: Boolean) {
        editMode = enabled
        adapter.clearSelection()
        adapter.notifyAllItemsChanged()
    }

    override fun isEditMode(): Boolean = editMode

    override fun setSelectAllMode(mode: SelectAllMode) {
        viewModel.selectAllMode = mode
    }

    // The view model hands out its own backing set, so the adapter's changes are kept across view re-creation.
    override fun selectedIds(): MutableSet<String> = viewModel.getSelectedMessageIds() as MutableSet<String>

    /**
     * The adapter is detached before the binding is dropped, so the RecyclerView no longer refers
     * to it once the view goes.
     */
    override fun onDestroyView() {
        binding.notiRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Posted when the fragment itself is destroyed, not at each teardown of its view.
     */
    override fun onDestroy() {
        uiReloadEventBus.post(EventNames.dismissNotiListFragment)
        super.onDestroy()
    }

    companion object {
        const val TAG = "NotiListFragment"
        private const val ARG_REFERER = "referer"
        private const val DEFAULT_REFERER = "Unknown"

        /** Opens the list over the whole window; back (or the system back) closes it. */
        fun show(fragmentManager: FragmentManager, referer: String = DEFAULT_REFERER) {
            // If a fragment is already registered under TAG, the call does nothing, so repeated
            // calls never stack a second list.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            // Adds the fragment over android.R.id.content and puts it on the back stack under TAG.
            // commitAllowingStateLoss lets this run after the activity has saved its state, at the
            // cost that the transaction may be lost on restore.
            fragmentManager.beginTransaction()
                .add(android.R.id.content, NotiListFragment().apply {
                    arguments = Bundle().apply { putString(ARG_REFERER, referer) }
                }, TAG)
                .addToBackStack(TAG)
                .commitAllowingStateLoss()
        }
    }
}
