/*
 * Builds the Compose card-list bottom sheet and passes its injected dependencies down to the list
 * items. Content reads the card list state and the selected card from the in-memory payment
 * repository, and a sizing flag from the view model. It then lays out a header, the list and an
 * optional divider. The sheet wraps its content until its measured height passes a max-height
 * dimension; it then reports this to the view model, and every layer switches to fillMaxSize.
 * CardListView turns the CardListState into a route and hands the cards, the route and all
 * collaborators to cardListItems inside a LazyColumn.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pririnor.payapp.common.compose.TopWithFooterArrangement
import com.pririnor.payapp.common.compose.ScrollState
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.compose.ScreenHeaderWithCloseButton
import com.pririnor.payapp.common.compose.fadingEdge
import com.pririnor.payapp.common.compose.computeScrollState
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.conditional
import com.pririnor.payapp.common.extension.toPx
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import coroutine.AppCoroutineScope
import designsystem.R as DesignR
import app.webview.nav.WebViewNavigator
import javax.inject.Inject
import app.analytics2.Analytics

/**
 * The constructor-injected fields are not used for layout; CardListView forwards them to
 * cardListItems for every render.
 */
class CardListScreenFactory @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val paymentEventBus: PaymentEventBus,
    private val wearEventBus: HandheldWearEventBus,
    private val applicationScope: AppCoroutineScope,
    private val payWebPageRouter: PayWebPageRouter
) {

    /**
     * The view model defaults to the Hilt-scoped instance, so callers usually pass only the type
     * and the three callbacks.
     */
    @Composable
    fun Content(
        type: PaymentServiceType,
        onClickClose: () -> Unit,
        onRequestCardListUpdate: () -> Unit,
        viewModel: CardListViewModel = hiltViewModel(),
        onOpenCardManagement: () -> Unit
    ) {
        // collectAsState makes each emission of these flows recompose the sheet, so list and
        // selection changes in the repository show up without any call from this class.
        val cardListState = paymentInMemoryRepository.cardStateFlow.collectAsState().value
        val loadingCardDetail = paymentInMemoryRepository.selectedPaymentCardFlow.collectAsState().value
        // Despite its name, this flag is the view model's height-matched state: true makes the
        // column, box and list fill the parent, and false makes them wrap their content.
        val isLoading = viewModel.heightMatchedParentState.collectAsState().value

        // Height in px above which the view model is told to switch the sheet to full size
        val maxHeightPx = dimensionResource(DesignR.dimen.bottom_sheet_max_height).toPx()

        // The same scroll state drives both the list, through lazyListState, and the divider,
        // through isTopBarVisible; separate instances would leave the divider unrelated to the
        // list's scroll.
        val scrollState: ScrollState = computeScrollState()

        PayAppTheme {
            Column(
                modifier = Modifier
                    .conditional(
                        isLoading,
                        { fillMaxSize() },
                        {
                            // The size listener exists only in wrap mode, so measuring stops
                            // mattering once the flag is true and fillMaxSize is used.
                            fillMaxWidth()
                                .wrapContentHeight()
                                .onSizeChanged { size ->
                                    if (size.height > maxHeightPx) {
                                        // Only true is ever sent from here, so a sheet that grows
                                        // past the limit is not shrunk back by this code. For
                                        // example, with a limit of 1000 px and a measured height
                                        // of 1200 px, this call fires; at 900 px it does not.
                                        viewModel.setHeightMatchedParent(true)
                                    }
                                }
                        }
                    )
                    .background(
                        color = colorResource(R.color.card_list_background),
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp
                        )
                    )
            ) {
                // A click event is sent only for DOMESTIC_QRCODE and MST; other types send
                // nothing. onClickClose runs after the when in every case.
                ScreenHeaderWithCloseButton(R.string.card_list_title) {
                    when (type) {
                        PaymentServiceType.DOMESTIC_QRCODE -> {
                            Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.closecardlist")
                        }

                        PaymentServiceType.MST -> {
                            Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.closecardlist")
                        }
                        else -> {}
                    }
                    onClickClose()
                }
                // This spacer sets a fixed 18 dp gap between the header and the list area.
                Spacer(modifier = Modifier.size(18.dp))
                // The box repeats the column's sizing rule so that the list can grow to full
                // height together with the sheet.
                Box(
                    modifier = Modifier
                        .conditional(
                            isLoading,
                            { fillMaxSize() },
                            { fillMaxWidth().wrapContentHeight() }
                        )
                ) {
                    // Selecting a card calls the same onClickClose as the header, so the sheet
                    // closes, but without the analytics event. Registering a card requests a list
                    // update, and updating a card opens card management.
                    CardListView(
                        cardListState = cardListState,
                        state = scrollState.lazyListState,
                        type = type,
                        selectedCard = loadingCardDetail,
                        isLoading = isLoading,
                        onCardSelected = onClickClose,
                        onCardRegistered = onRequestCardListUpdate,
                        onCardUpdated = onOpenCardManagement
                    )

                    // Divider shown over the list once it has been scrolled
                    if (scrollState.isTopBarVisible) {
                        // The box is drawn after the list inside a Box, so this 1 dp line sits on
                        // top of the list's first row rather than pushing it down.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(colorResource(R.color.card_list_divider))
                        )
                    }
                }
            }
        }
    }

    /**
     * selectedCard may be null, and it is passed on unchanged to cardListItems together with the
     * route.
     */
    @Composable
    fun CardListView(
        cardListState: CardListState,
        state: LazyListState,
        type: PaymentServiceType,
        selectedCard: NPayCardDetail?,
        isLoading: Boolean,
        onCardSelected: () -> Unit,
        onCardRegistered: () -> Unit,
        onCardUpdated: () -> Unit
    ) {
        // Cards are read for every state, including Init and Updating.
        val cards = cardListState.cardList

        // The when is used as a value with no else branch, so a new CardListState subtype fails to
        // compile until it is mapped. Init and Updating both show the loading route.
        val route: CardListNavRoute = when (cardListState) {
            is CardListState.Received, is CardListState.Error -> {
                // Error shares the DATA route with Received, so this view gives both the same
                // route and the same card list.
                CardListNavRoute.DATA
            }

            CardListState.Init, is CardListState.Updating -> {
                // Init is matched as an object and Updating by type check, so Updating can carry
                // data while still showing the loading route.
                CardListNavRoute.LOADING
            }
        }

        // The nested-scroll interop connection lets this list's scroll take part in a View-based
        // scrolling parent. The shared LazyListState keeps the divider in step with the list.
        LazyColumn(
            modifier = Modifier
                .conditional(
                    isLoading,
                    { fillMaxSize() },
                    { fillMaxWidth().wrapContentHeight() }
                )
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fadingEdge(color = Color.White),
            state = state,
            verticalArrangement = TopWithFooterArrangement,
            content = {
                cardListItems(
                    cards,
                    selectedCard,
                    route,
                    this,
                    inAppBrowser,
                    type,
                    payWebPageRouter,
                    paymentInMemoryRepository,
                    paymentPreferencesRepository,
                    paymentEventBus,
                    applicationScope,
                    onCardSelected,
                    onCardRegistered,
                    onCardUpdated
                )
            }
        )
    }
}
