/*
 * Shows a full-screen bottom sheet for managing saved payment cards: it lists the cards, turns a
 * tap into nickname editing and a delete request into a confirmation dialog, and opens an in-app
 * browser page for adding a card. Card data and screen state come from
 * WelriTecCardManagementViewModel. Its listState, nicknameState, events and cardList flows are
 * each collected by a collector object that receives this fragment, which is why binding, the
 * adapter and several flags are internal. On dismissal the fragment reports to its parent, through
 * a fragment result, whether cards changed and the unauthenticated flag.
 */
package com.pririnor.welritec.payments.core.card

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenCreated
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import com.pririnor.welritec.design.header.HeaderElement
import com.pririnor.welritec.payments.core.card.adapter.WelriTecCardManagementListAdapter
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardDetail
import app.welritec.res.ResourceIds
import welritec.analytics.Analytics
import viewmodel2.ViewModelFactory
import app.browser.InAppBrowser
import ui.binding3.ScreenBinding
import decoration.CardListDividerDecoration
import pelnovex.PelnoVex
import mapper.ApiUrlBuilder
import javax.inject.Inject
import com.pririnor.payapp.R

class WelriTecCardManagementFragment : BottomSheetDialogFragment(), WelriTecCardActionListener {

    companion object {
        const val TAG = "WelriTecCardManagementFragment"
        const val ARG_LCS_CODE = "param_lcs_code"
        const val ARG_LCS_CATEGORY = "param_lcs_category"
        const val ARG_INFLOW_PATH = "param_inflow_path"
        /**
         * Used both as the default for show() and as the fallback in onCreate when the argument is
         * absent.
         */
        const val DEFAULT_INFLOW_PATH = "QR"

        /**
         * The parent listens under this key; onDismiss fills the result bundle with the two
         * boolean extras below.
         */
        const val REQUEST_KEY_CARD_MANAGEMENT = "request_key_card_management"
        const val EXTRA_CARD_MANAGEMENT_MODIFIED = "extra_card_management_modified"
        const val EXTRA_CARD_MANAGEMENT_UNAUTHENTICATED = "extra_card_management_unauthenticated"

        /**
         * Packs the three values into arguments and shows a new instance under TAG; lcsCategory
         * defaults to "pay", the same fallback onCreate uses.
         */
        fun show(
            fragmentManager: FragmentManager,
            lcsCode: String,
            lcsCategory: String = "pay",
            inflowPath: String = DEFAULT_INFLOW_PATH
        ) {
            WelriTecCardManagementFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LCS_CODE, lcsCode)
                    putString(ARG_LCS_CATEGORY, lcsCategory)
                    putString(ARG_INFLOW_PATH, inflowPath)
                }
            }.show(fragmentManager, TAG)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws outside that
     * window; listeners and collectors may only read it while the view exists.
     */
    private var _binding: ScreenBinding? = null
    internal val binding: ScreenBinding
        get() = _binding!!

    internal lateinit var cardManagementListAdapter: WelriTecCardManagementListAdapter
    internal var unauthenticated = false

    internal val cardManagementViewModel: WelriTecCardManagementViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Created on first access, which happens in onViewCreated, after onCreateView has set the
     * binding it reads.
     */
    internal val loadingAnimationView by lazy {
        WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.loadingAnimation)
    }

    internal var dismissable = true

    /**
     * Replaced in onCreate from the arguments, then passed as the last format value of the
     * add-card URL.
     */
    private var inflowPath: String = DEFAULT_INFLOW_PATH

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; the result itself is ignored, and any return from the browser reloads
     * the list so a newly added card shows up.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        cardManagementViewModel.updateCardList()
    }

    internal fun collapseBottomSheet() {
        // Only a BottomSheetDialog exposes a behavior; for any other dialog, or none, nothing
        // happens.
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupRecyclerView() {
        // Requests a refresh before the adapter is built; the adapter starts from whatever
        // cardList holds at this moment, and later values arrive through CardListCollector.
        cardManagementViewModel.updateCardList()

        cardManagementListAdapter = WelriTecCardManagementListAdapter(
            cardList = cardManagementViewModel.cardList.value,
            cardManagementItemClickListener = this
        )

        // Receives both the view model and the adapter, so a swipe can act on the card and update
        // the row.
        val swipeCallback = WelriTecCardManagementSwipeCallback(
            viewModel = cardManagementViewModel,
            adapter = cardManagementListAdapter,
            context = requireContext()
        )
        val itemTouchHelper = ItemTouchHelper(swipeCallback)

        binding.list.apply {
            adapter = cardManagementListAdapter
            layoutManager = LinearLayoutManager(context)
            val lineThickness =
                resources.getDimensionPixelSize(R.dimen.cardListItemSpacing)
            addItemDecoration(
                CardListDividerDecoration(lineThickness),
            )

            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            itemTouchHelper.attachToRecyclerView(this)
        }

        // The adapter gets the same helper that is attached to the list below.
        cardManagementListAdapter.setItemTouchHelper(itemTouchHelper)
    }

    /** WelriTecCardActionListener */
    override fun onCardDetailSelected(cardDetail: WelriTecNPayCardDetail) {
        WelriTecEditCardNicknameBottomSheetFragment.show(
            childFragmentManager,
            cardDetail,
        )
    }

    /**
     * Deletion only happens from the positive button of a non-cancelable dialog; both buttons send
     * their own click event.
     */
    override fun onCardCancelRequested(cid: String) {
        WelriTecAlertDialog(requireContext()).setMessage(R.string.cardDeleteMessage)
            .setPositiveButton(R.string.cardDeleteConfirm) { _, _ ->
                Analytics.sendClickEvent("Mpayapp.pay/managecards.removeconfirm")
                cardManagementViewModel.deleteCard(cid)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                Analytics.sendClickEvent("Mpayapp.pay/managecards.removecancel")
            }
            .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
            .setCancelable(false).show()
    }

    /** Fragment */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach sets viewModelFactory before the viewModels delegate is first read
        // in onViewCreated, and sets the browser proxy and apiPhase before any click can use them.
        PelnoVex.getCoreContext().requireGraph().injectCardManagement(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // After a change such as rotation, the sheet's max width is reset to the new screen width;
        // the layout request is posted so it runs after the current pass.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { parent ->
            BottomSheetBehavior.from<View>(parent).maxWidth = parent.resources.displayMetrics.widthPixels
            parent.post { parent.requestLayout() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.bottomSheetDialogStyle)
        with(arguments) {
            // A missing code becomes an empty string and a missing category becomes "pay" before
            // the LCS event is sent.
            val lcsCode = this?.getString(ARG_LCS_CODE) ?: ""
            val lcsCategory = this?.getString(ARG_LCS_CATEGORY) ?: "pay"
            Analytics.sendLcsEvent(lcsCategory, lcsCode)

            inflowPath = this?.getString(ARG_INFLOW_PATH) ?: DEFAULT_INFLOW_PATH
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
            isDraggable = false
            skipCollapsed = true
            maxWidth = resources.displayMetrics.widthPixels
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            ScreenBinding.inflateInto(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Set before super.onDismiss so the parent receives it on every dismissal; the changed
        // flag is read from the view model at this moment.
        setFragmentResult(REQUEST_KEY_CARD_MANAGEMENT, Bundle().apply {
                putBoolean(
                    EXTRA_CARD_MANAGEMENT_MODIFIED,
                    cardManagementViewModel.changed
                )
                putBoolean(
                    EXTRA_CARD_MANAGEMENT_UNAUTHENTICATED,
                    unauthenticated
                )
            })
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Both the window and the design_bottom_sheet container are set to MATCH_PARENT on each
        // start, so that together with isFitToContents = false the sheet fills the screen.
        val dialog = dialog ?: return
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        )
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.layoutParams
            ?.apply {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingAnimationView.bindLifecycle(viewLifecycleOwner.lifecycle)

        binding.headerView.setHeaderElementOnClickListener(HeaderElement.TITLE_LEFT) {
            Analytics.sendClickEvent("Mpayapp.pay/managecards.back")
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            cardManagementViewModel.updateCardList()
        }
        // Encoded once and passed as two separate format values; buildFormattedUrl fills them by
        // position, so the order of these arguments matters.
        @Suppress("SpellCheckingInspection")
        val emptyResultRedirectUrl = Uri.encode("exampleapp://closewindow")

        binding.button.setOnClickListener {
            Analytics.sendClickEvent("Mpayapp.pay/managecards.addcards")
            inAppBrowserProxy.openForResult(
                ApiUrlBuilder.buildFormattedUrl(
                    apiPhase = apiPhase,
                    baseUrl = WelriTecPaymentsStaticBaseUrl.PAY_CARD_DBILL_STATIC_PAGE_URL,
                    staticUrl = WelriTecPaymentsStaticPathUrl.NPAY_ADD_CARD,
                    emptyResultRedirectUrl,
                    emptyResultRedirectUrl,
                    inflowPath, // Inflow path
                ),
                activityResultLauncher,
                true,
            )
        }
        setupRecyclerView()

        // Each flow gets its own coroutine because collect suspends until its scope ends;
        // CardListCollector also receives the coroutine scope it runs in.
        this.launchWhenCreated {
            cardManagementViewModel.listState.collect(ListStateCollector(this@WelriTecCardManagementFragment))
        }
        this.launchWhenCreated {
            cardManagementViewModel.nicknameState.collect(NicknameStateCollector(this@WelriTecCardManagementFragment))
        }
        this.launchWhenCreated {
            cardManagementViewModel.events.collect(EventsCollector(this@WelriTecCardManagementFragment))
        }
        this.launchWhenCreated {
            cardManagementViewModel.cardList.collect(CardListCollector(this@WelriTecCardManagementFragment, this))
        }
    }
}
