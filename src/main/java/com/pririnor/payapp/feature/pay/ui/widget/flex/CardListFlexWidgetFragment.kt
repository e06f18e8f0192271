/*
 * Shows a horizontally paging list of payment cards for one payment type, QR or MST, which is read
 * from the fragment arguments. onViewCreated sets up the navigation bar and the tail card item,
 * then picks a card click listener for that type. It then builds the adapter from the current card
 * list and starts collectors that push later card, bank-account and point state into the adapter.
 * The selectionFinished flag is shared across these methods: a finished selection sets it, and
 * onTailClick reads it to decide whether to run the view model's back handling. paymentType is
 * lateinit, so cards, getFlexPageUri and onTailClick are only usable after onViewCreated has
 * assigned it.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import cardlist.flex.adapter.CardListFlexWidgetAdapter
import app.analytics2.Analytics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetTailCardItem
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetTailListener
import com.pririnor.payapp.common.app.widget.appwidget.flex.navigation.GnbType
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.hasMoreThanOne
import com.pririnor.payapp.core.extension.launchWhen
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.welritec.core.extension.repeatWhenStarted
import coroutine.AppCoroutineScope
import app.pay.binding.RecyclerListBinding2
import decoration.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.event.MstHelpEvent
import fragment.ext.replaceWithChildFragment
import fragment.ext.showModal
import javax.inject.Inject
import navigation.BnbOptions
import gnb.GnbOptions
import app.payment.model.NPayCard
import com.pririnor.payapp.feature.pay.ui.npay.cardList
import fragment.ext.removeFragment

/**
 * Implements FlexWidgetTailListener so that a tap on the panel's tail calls onTailClick.
 * getFlexPageUri supplies the in-app page that matches the current payment type.
 */
@AndroidEntryPoint
internal class CardListFlexWidgetFragment : CardListFlexWidgetFragmentBase(), FlexWidgetTailListener {
    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    /**
     * Holds the view binding between onCreateView and the view's use. binding throws if it is read
     * while this is still null.
     */
    private var _binding: RecyclerListBinding2? = null
    private val binding get() = _binding!!

    /**
     * Assigned from ARG_PAYMENT_TYPE at the start of onViewCreated. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentType: FlexWidgetPaymentType
    /**
     * Starts as false and is replaced by the ARG_POINT_CARD_POSITION argument, which newInstance
     * always writes.
     */
    private var pointCardPosition = false

    /**
     * Both view models are scoped to the host activity. Selections made here therefore change the
     * same instances that the activity's other screens observe.
     */
    private val nPayViewModel: NPayViewModel by activityViewModels()
    private val mstViewModel: MstViewModel by activityViewModels()
    /**
     * Set once a card or point selection completes, or by checkPaymentCompleted. While it stays
     * false, onTailClick treats the close as a back action.
     */
    private var selectionFinished = false

    /**
     * Activity.display only exists from API R on, hence the annotation. If there is no activity,
     * the metrics are never filled and widthPixels stays 0.
     */
    @get:RequiresApi(Build.VERSION_CODES.R)
    private val width: Int
        get() {
            val metrics = DisplayMetrics()
            activity?.display?.getMetrics(metrics)
            return metrics.widthPixels
        }

    /**
     * Reads the current value of the matching view model's card list on every access. Callers get
     * a snapshot, not a live list.
     */
    private val cards: List<NPayCardDetail>
        get() =
            when (paymentType) {
                FlexWidgetPaymentType.QR -> nPayViewModel.cardListState.value.cardList
                FlexWidgetPaymentType.MST -> mstViewModel.cardListState.value.cardList
            }

    /**
     * With an attached activity this defers to its back handling. Without one, the parent fragment
     * manager pops its back stack instead.
     */
    private fun navigateBack() {
        activity?.onBackPressed() ?: parentFragmentManager.popBackStack()
    }

    /**
     * PagerSnapHelper makes a fling settle on a single card. The decoration adds
     * cardListItemSpacing between cards and cardListEdgeSpacing before the first card and after
     * the last.
     */
    private fun setupRecyclerView() = with(binding) {
        PagerSnapHelper().attachToRecyclerView(listView)
        listView.addItemDecoration(
            SpaceItemDecoration(
                spaceSizePx = listView.resources.getDimensionPixelSize(R.dimen.cardListItemSpacing),
                orientation = RecyclerView.HORIZONTAL,
                addSpaceToFront = true,
                addSpaceToBack = true,
                frontAndBackSpaceSizePx = listView.resources.getDimensionPixelSize(R.dimen.cardListEdgeSpacing),
            ),
        )

        listView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Only SCROLL_STATE_DRAGGING is handled, so each user drag sends one flicking
                // event for the current type. Settling and idle states are ignored.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            when (paymentType) {
                                FlexWidgetPaymentType.QR -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.flicking")
                                }

                                FlexWidgetPaymentType.MST -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.flicking")
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    // region functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = RecyclerListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or non-FlexWidgetPaymentType argument leaves the screen and returns before any
        // other setup runs.
        paymentType = arguments?.getSerializable(ARG_PAYMENT_TYPE) as? FlexWidgetPaymentType ?: run {
            navigateBack()
            return
        }
        // The flag is stored with putBoolean and read back as a boxed Boolean through
        // getSerializable. If it is absent, the screen also backs out.
        pointCardPosition = arguments?.getSerializable(ARG_POINT_CARD_POSITION) as? Boolean ?: run {
            navigateBack()
            return
        }

        // The client is bound to this fragment before the options are set. The bar then shows a
        // push-style title, and the bottom bar is hidden while the list is open.
        with(flexWidgetNavigationBarClient) {
            initViewModel(this@CardListFlexWidgetFragment)
            setGnbOptions(
                GnbOptions.Builder()
                    .title(getString(R.string.stringCardListTitle))
                    .type(GnbType.PUSH)
                    .build(),
            )
            setBnbOptions(BnbOptions.Gone)
        }

        // Sends ForceDisposeMstNfcReceiver on the event bus, using the injected application scope,
        // before the list is built.
        paymentEventBus.produceEvent(applicationScope, MstHelpEvent.ForceDisposeMstNfcReceiver)

        setupRecyclerView()

        // The first tail button always opens the add-card page for the current type. The manage
        // button is added through copy only when cards.hasMoreThanOne() holds, and that check runs
        // just once at setup.
        val tailListener = FlexWidgetTailCardItem(
            firstButtonIcon = R.drawable.ic_tail_add_card_off,
            firstButtonText = R.string.stringCardListAddButton,
            onClickFirstButton = {
                when (paymentType) {
                    FlexWidgetPaymentType.QR ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.addnewcard")

                    FlexWidgetPaymentType.MST ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.addnewcard")
                }

                val uri = when (paymentType) {
                    FlexWidgetPaymentType.QR -> PaymentSchemeUris.payAddingCardUri
                    FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstAddingCardUri
                }
                openUri(uri)
            },
        ).run {
            // Otherwise the tail item stays as built, with only the add-card button.
            if (cards.hasMoreThanOne()) {
                copy(
                    secondButtonIcon = R.drawable.ic_tail_manage_card,
                    secondButtonText = R.string.stringCardListManageButton,
                    onClickSecondButton = {
                        when (paymentType) {
                            FlexWidgetPaymentType.QR ->
                                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.managecard")

                            FlexWidgetPaymentType.MST ->
                                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.managecard")
                        }

                        val uri = when (paymentType) {
                            FlexWidgetPaymentType.QR -> PaymentSchemeUris.payManagingCardUri
                            FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstManagingCardUri
                        }
                        this@CardListFlexWidgetFragment.openUri(uri)
                    },
                )
            } else {
                this
            }
        }

        // Both listeners clear public lock mode on both view models, so neither screen stays
        // locked. They then update only the view model that matches paymentType.
        val onCardSelectListener = when (paymentType) {
            FlexWidgetPaymentType.QR -> object : CardClickListener {
                // Saves the last-used card for the tapped adapter position, falling back to
                // EMPTY_CARD's value when the view model returns null. It then records the card id
                // and starts the QR payment state for that card.
                override fun onCardSelected(card: NPayCard, adapterPosition: Int) {
                    nPayViewModel.setPublicLockMode(false)
                    mstViewModel.setPublicLockMode(false)
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.selectcard")
                    paymentPreferencesRepository.saveLastUsedCard(
                        nPayViewModel.getLastUsedCard(adapterPosition)
                            ?: NPayCardDetail.EMPTY_CARD.lastUsedCard,
                    )
                    nPayViewModel.setLastAccessedCid(card.cid)
                    nPayViewModel.setRightAwayState(
                        card = card,
                        reason = "플랙스 카드 목록에서 신용카드 선택",
                    )
                }

                // Records the fixed id "point" and passes a null card, which selects the point
                // option rather than a credit card. It sends the same selectcard event as a card
                // tap.
                override fun onAddCardClicked() {
                    nPayViewModel.setPublicLockMode(false)
                    mstViewModel.setPublicLockMode(false)
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.selectcard")
                    nPayViewModel.setLastAccessedCid("point")
                    nPayViewModel.setRightAwayState(card = null, reason = "플랙스 카드 목록에서 포인트카드 선택")
                }
            }

            FlexWidgetPaymentType.MST -> object : CardClickListener {
                // The MST counterpart stores the card under the MST last-used key, then calls
                // initMst with the tapped card.
                override fun onCardSelected(card: NPayCard, adapterPosition: Int) {
                    nPayViewModel.setPublicLockMode(false)
                    mstViewModel.setPublicLockMode(false)
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.selectcard")
                    paymentPreferencesRepository.saveMstLastUsedCard(
                        mstViewModel.getLastUsedCard(adapterPosition)
                            ?: NPayCardDetail.EMPTY_CARD.lastUsedCard,
                    )
                    mstViewModel.setLastAccessedCid(card.cid)
                    mstViewModel.initMst(
                        card = card,
                        referrer = "플렉스 카드 목록에서 신용카드 선택",
                    )
                }

                // Selects the point option for MST: cid "point" and initMst with a null card.
                override fun onAddCardClicked() {
                    nPayViewModel.setPublicLockMode(false)
                    mstViewModel.setPublicLockMode(false)
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.selectcard")
                    mstViewModel.setLastAccessedCid("point")
                    mstViewModel.initMst(card = null, referrer = "플렉스 카드 목록에서 포인트카드 선택")
                }
            }
        }

        // This is a snapshot taken once, so the adapter does not see later agreement changes.
        val isOpenBankingAgreed = when (paymentType) {
            FlexWidgetPaymentType.QR -> nPayViewModel.isProcessingFlow.value
            FlexWidgetPaymentType.MST -> mstViewModel.openBankingAgreement.value
        }

        // Shared by point and credit card selection. selectionFinished is set first, so a later
        // onTailClick skips the back event and handleBackKey.
        val onBackKey = {
                selectionFinished = true
                navigateBack()
                dismissWidget()
        }
        // The adapter starts from the cards snapshot. Later changes reach it only through the
        // collectors started below.
        val cardListAdapter = CardListFlexWidgetAdapter(
            list = cards,
            tailCardItem = tailListener,
            paymentType = paymentType,
            currentFragment = this,
            applicable = onCardSelectListener,
            paymentPreferencesRepository = paymentPreferencesRepository,
            paymentInMemoryRepository = paymentInMemoryRepository,
            isOpenBankingAgreed = isOpenBankingAgreed,
            selectedPointCardListener = onBackKey,
            selectedCreditCardListener = onBackKey,
            selectedAccountListener = {
                when (paymentType) {
                    FlexWidgetPaymentType.QR ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.openaccountlist")

                    FlexWidgetPaymentType.MST ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.openaccountlist")
                }

                val accountList = paymentInMemoryRepository.bankAccountListFlow.value.accountList

                if (accountList.isEmpty()) {
                    this@CardListFlexWidgetFragment.showModal(
                        paymentFlexWidgetErrorModalHelper.createMoveToAppWithInfoModal(
                            moveToAppButtonClickListener = {
                                val uri = when (paymentType) {
                                    FlexWidgetPaymentType.QR -> PaymentSchemeUris.defaultPayUri
                                    FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstUri
                                }
                                openUri(uri)
                            },
                        ),
                        flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
                    )
                } else {
                    this@CardListFlexWidgetFragment.replaceWithChildFragment(
                        childFragment = BankAccountListFlexWidgetFragment.newInstance(paymentType),
                        tag = "tagBankAccountListFlexWidgetFragment",
                        flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
                    )
                }
            },
            selectedAccountRegisterListener = { accountRegisterUrl: String ->
                when (paymentType) {
                    FlexWidgetPaymentType.QR ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.noaccountaddnew")

                    FlexWidgetPaymentType.MST ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.noaccountaddnew")
                }

                openUri(PaymentSchemeUris.buildNpayUri(accountRegisterUrl, paymentType))
            },
        )

        // The list scrolls horizontally and is not reversed, so the first card sits at the leading
        // edge.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.listView.apply {
            adapter = cardListAdapter
            // With no item animator, updates pushed by the collectors are drawn at once, without
            // change animations.
            itemAnimator = null
            setLayoutManager(layoutManager)
        }

        // Collects the card list state of the same view model that cards reads from. The collector
        // also gets the layout manager along with the adapter.
        repeatWhenStarted {
            when (paymentType) {
                FlexWidgetPaymentType.QR -> {
                    nPayViewModel.cardListState.collect(
                        NPayCardListCollector(
                            adapter = cardListAdapter,
                            fragment = this@CardListFlexWidgetFragment,
                            layoutManager = layoutManager,
                        ),
                    )
                }

                FlexWidgetPaymentType.MST -> {
                    mstViewModel.cardListState.collect(
                        MstCardListCollector(
                            adapter = cardListAdapter,
                            fragment = this@CardListFlexWidgetFragment,
                            layoutManager = layoutManager,
                        ),
                    )
                }
            }
        }

        // Forwards each bank account update from the in-memory repository to the adapter.
        repeatWhenStarted {
            paymentInMemoryRepository.bankAccountFlow.collect(
                BankAccountCollector(
                    adapter = cardListAdapter,
                ),
            )
        }

        // Forwards each point detail update from the in-memory repository to the adapter.
        launchWhen(Lifecycle.State.STARTED) {
            paymentInMemoryRepository.nPayPointDetailFlow.collect(
                NPayPointDetailCollector(
                    adapter = cardListAdapter,
                ),
            )
        }
    }

    /**
     * Always marks the selection as finished. It leaves the screen only when the card list is
     * visible and the notice message is not empty: with cardListVisible true and noticeMessage "",
     * the screen stays.
     */
    private fun checkPaymentCompleted(paymentType: FlexWidgetPaymentType) {
        selectionFinished = true

        when (paymentType) {
            FlexWidgetPaymentType.QR -> {
                if (nPayViewModel.cardListVisible.value && nPayViewModel.noticeMessage.value != "") {
                    navigateBack()
                }
            }

            FlexWidgetPaymentType.MST -> {
                if (mstViewModel.cardListVisible.value && mstViewModel.noticeMessage.value != "") {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Maps the payment type to the app page that opens the full payment screen: the default pay
     * URI for QR and the MST URI for MST.
     */
    override fun getFlexPageUri(): Uri {
        return when (paymentType) {
            FlexWidgetPaymentType.QR -> PaymentSchemeUris.defaultPayUri
            FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstUri
        }
    }

    /**
     * The widget is dismissed and lock mode cleared on every tail tap. The back event and
     * handleBackKey, with the nav state left unchanged, run only when no selection has finished
     * yet.
     */
    override fun onTailClick() {
        dismissWidget()
        nPayViewModel.setPublicLockMode(false)
        mstViewModel.setPublicLockMode(false)
        if (!selectionFinished) {
            when (paymentType) {
                FlexWidgetPaymentType.QR -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.back")
                    nPayViewModel.handleBackKey(skipChangingNavState = true)
                }

                FlexWidgetPaymentType.MST -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.back")
                    mstViewModel.handleBackKey(skipChangingNavState = true)
                }
            }
        }
    }
    // endregion functions

    companion object {
        /**
         * Packs the type and the point-card flag into arguments, so onViewCreated can rebuild them
         * when the fragment is recreated. The flag defaults to false.
         */
        internal fun newInstance(
            paymentType: FlexWidgetPaymentType,
            setPointCardPosition: Boolean = false,
        ): CardListFlexWidgetFragment {
            val fragment =
                CardListFlexWidgetFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_PAYMENT_TYPE, paymentType)
                        putBoolean(ARG_POINT_CARD_POSITION, setPointCardPosition)
                    }
                }
            return fragment
        }

        /**
         * The argument keys must match between newInstance and onViewCreated. A mismatch makes
         * onViewCreated back out at once.
         */
        internal const val TAG = "tagCardListFlexWidgetFragment"
        internal const val ARG_PAYMENT_TYPE = "param_payment_type"
        internal const val ARG_POINT_CARD_POSITION = "param_point_card_position"
    }

    // The card list is a child page of the panel: closing it removes it and brings the bottom bar back.
    private fun dismissWidget() = removeFragment(flexWidgetNavigationBarClient)
}
