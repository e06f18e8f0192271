/*
 * Builds a Compose screen that lists nearby merchants under a title bar with a close button, and
 * ends the list with a footer of two web shortcuts. Content collects the filter from the view
 * model and creates one scroll state. It passes that scroll state's list state to
 * NearByMerchantListView and uses the same scroll state to show a divider under the title.
 * NearByMerchantListView turns the view model's domesticMerchants result into a
 * NearbyMerchantListNavRoute and starts a load from a LaunchedEffect while no result exists. It
 * then fills a LazyColumn with an optional location-consent item, the merchant items and the
 * footer. The footer tiles build their URLs from the injected router facade at tap time and open
 * them in the in-app browser.
 */
package nearby.merchant.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.validator.ApiRouterQualifier
import apiroute2.ApiRouterFacade
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.compose.fadingEdge
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.computeScrollState
import com.pririnor.payapp.common.compose.headlineTextStyle
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.coupon.ui.location.LocationPermissionAndTermsNotAgreedContent
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListViewModel
import com.pririnor.payapp.feature.pay.ui.common.nearby.compose.NearbyMerchantListItemType
import com.pririnor.payapp.feature.pay.ui.common.nearby.compose.NearbyMerchantListNavRoute
import com.pririnor.payapp.feature.pay.ui.common.nearby.renderNearbyMerchantState
import androidx.compose.ui.text.style.TextAlign
import app.webview.nav.WebViewNavigator
import javax.inject.Inject
import merchant.MerchantFilter
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.NearbyMerchantEntity
import app.apiroute.config.RuntimeScopeMarker

/**
 * Two ApiRouterFacade instances are told apart only by their qualifiers. apiRouterAccessor builds
 * the footer URLs, and appBaseApiRouterAccessor is handed to addMerchantListItems, so swapping the
 * qualifiers changes which router each part uses.
 */
class NearbyMerchantListScreenFactory @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    @param:ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade,
    @param:RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) {
    /**
     * The caller supplies the location manager, fragment, close callback and view model. The
     * factory keeps no screen state of its own, so everything reactive comes from the view model's
     * and location manager's flows.
     */
    @Composable
    fun Content(
        locationManager: LocationManager,
        currentFragment: Fragment,
        onClickCloseListener: () -> Unit,
        viewModel: NearbyMerchantListViewModel,
    ) {
        Box {
            // The one scroll state is shared on purpose: its lazyListState drives the list, and
            // its isTopBarVisible flag drives the divider below. Passing a different list state to
            // the list would stop the divider tracking the list's scroll.
            val scrollState = computeScrollState()
            // The filter is collected with lifecycle awareness, so a new merchantState value
            // recomposes the screen. The filter is also passed down as a key of the loading
            // LaunchedEffect.
            val filter by viewModel.merchantState.collectAsStateWithLifecycle()

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title comes first, with a fixed 24dp gap before the list area.
                Title(onClickCloseListener)
                Spacer(modifier = Modifier.size(24.dp))
                // The divider is declared after the list in the same Box, so it is drawn on top of
                // the list's top edge instead of pushing the list down.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    NearByMerchantListView(
                        locationManager = locationManager,
                        fragment = currentFragment,
                        filter = filter,
                        lazyListState = scrollState.lazyListState,
                        viewModel = viewModel,
                        onClickCloseListener = onClickCloseListener,
                    )
                    // The 1dp divider exists only while computeScrollState reports the top bar as
                    // visible, and it is removed from composition otherwise.
                    if (scrollState.isTopBarVisible) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(
                                    color = colorResource(
                                        R.color.nearby_top_bar_divider,
                                    ),
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * The title text fills the whole 48dp-high box, so the close icon, aligned to TopEnd, overlaps
     * the end of the text row rather than taking its own column.
     */
    @Composable
    private fun Title(onClickCloseListener: () -> Unit) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(48.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                stringResource(
                    R.string.nearby_merchant_list_title,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                style = titleTextStyle(
                    colorResource(
                        R.color.nearby_title_text,
                    ),
                    FontWeight.W700,
                ),
            )
            // The icon itself is the 48dp touch target, and a tap goes straight to
            // onClickCloseListener with no extra handling.
            Image(
                painterResource(
                    R.drawable.ic_nearby_close,
                ),
                contentDescription = null,
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .padding(top = 1.dp, end = 3.dp)
                    .align(Alignment.TopEnd)
                    .size(48.dp, 48.dp)
                    .clickable(
                        onClick = onClickCloseListener,
                    ),
            )
        }
    }

    /**
     * Maps the current merchant result to one route, then builds every list item from that route
     * plus the location state. The route is recomputed on each recomposition, so a new result from
     * the view model switches the list content directly.
     */
    @Composable
    private fun NearByMerchantListView(
        locationManager: LocationManager,
        fragment: Fragment,
        filter: MerchantFilter,
        lazyListState: LazyListState,
        viewModel: NearbyMerchantListViewModel,
        onClickCloseListener: () -> Unit,
    ) {
        // Reading .value gives the latest emitted entity, which may be null before any load has
        // produced a result.
        val domesticMerchants = viewModel.domesticMerchants.collectAsStateWithLifecycle().value
        // locationState feeds both the LaunchedEffect keys and the decision whether to show the
        // consent item.
        val locationState by locationManager.locationState.collectAsStateWithLifecycle()
        val nearByMerchantListViewState =
            when {
                // This branch runs during composition; the request below is issued once per filter
                // and location access while the result is still null or equal to the default
                // entity.
                domesticMerchants == null || domesticMerchants == NearbyMerchantEntity.DEFAULT -> {
                    // No result yet: request the list for the current filter while showing the loading state
                    LaunchedEffect(filter, locationState.isAccessible) {
                    // Idle issues no request, so the route stays LOADING until the filter changes.
                    // LocationAvailable sends its lat and lng as the request. Any other filter
                    // calls the overload that takes only the agreement flag. For example, when
                    // access is granted, isAccessible turns true, the effect restarts and the
                    // request is sent again with isAgreed true.
                    when (filter) {
                        is MerchantFilter.Idle -> Unit
                        is MerchantFilter.LocationAvailable -> {
                            viewModel.updateNearbyMerchantList(
                                locationState.isAccessible,
                                NPayNearbyMerchantRequest(
                                    latitude = filter.location.lat,
                                    longitude = filter.location.lng,
                                ),
                            )
                        }
                        else -> {
                            viewModel.updateNearbyMerchantList(
                                isAgreed = locationState.isAccessible,
                            )
                        }
                    }
                    }
                    // LOADING is returned for every filter branch, including Idle, as long as the
                    // result is null or DEFAULT.
                    NearbyMerchantListNavRoute.LOADING
                }
                else -> {
                    when {
                        // A successful result maps to EMPTY when merchantList has no entries and
                        // to MAIN otherwise. For example, a success holding three merchants gives
                        // MAIN, and one holding none gives EMPTY.
                        domesticMerchants.isSuccess -> {
                            when {
                                domesticMerchants.merchantList.isEmpty() -> {
                                    NearbyMerchantListNavRoute.EMPTY
                                }
                                else -> {
                                    NearbyMerchantListNavRoute.MAIN
                                }
                            }
                        }
                        else -> {
                            // A failed result maps to NETWORK_ERROR only when its throwable is a
                            // NetworkUnavailableException. Any other throwable, including a null
                            // one, maps to API_ERROR.
                            when {
                                domesticMerchants.throwable is NetworkUnavailableException -> {
                                    NearbyMerchantListNavRoute.NETWORK_ERROR
                                }
                                else -> {
                                    NearbyMerchantListNavRoute.API_ERROR
                                }
                            }
                        }
                    }
                }
            }

        // rememberNestedScrollInteropConnection links this list's scrolling to a View-based
        // nested-scroll parent. The bottom content padding comes from a dimension resource instead
        // of a literal.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(
                    rememberNestedScrollInteropConnection(),
                )
                .fadingEdge(
                    color = Color.White,
                ),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.nearby_list_bottom_padding)),
            content = {
                if (!locationState.isAccessible && (nearByMerchantListViewState == NearbyMerchantListNavRoute.EMPTY || nearByMerchantListViewState == NearbyMerchantListNavRoute.MAIN)) {
                    item(
                        contentType = NearbyMerchantListItemType.ENTITY.contentType,
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(
                                    horizontal = 20.dp,
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The consent content uses the fragment's childFragmentManager. Its
                            // permission callback first calls requestLockRetry and then closes
                            // this screen, in that order.
                            LocationPermissionAndTermsNotAgreedContent(
                                fragmentManager = fragment.childFragmentManager,
                                locationServiceStatus = locationState,
                                requestLocationPermission = {
                                    locationManager.requestLockRetry()
                                    onClickCloseListener()
                                },
                            )
                        }
                        // The 10dp spacer belongs to the same lazy item as the consent box, so the
                        // gap appears and disappears with the prompt.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
                addMerchantListItems(
                    nearByMerchantListViewState,
                    this,
                    domesticMerchants,
                    inAppBrowser,
                    appBaseApiRouterAccessor,
                    {
                        // addMerchantListItems receives the route, this LazyListScope, the
                        // merchant result, the browser and the base router, and it decides when to
                        // invoke this lambda. When invoked, the lambda calls
                        // renderNearbyMerchantState with the current filter and view model.
                        renderNearbyMerchantState(filter, viewModel, 20)
                    },
                )
                item(
                    contentType = NearbyMerchantListItemType.FOOTER.contentType,
                ) {
                    // The footer is appended as the last item for every route, including loading
                    // and both errors.
                    FooterView()
                }
            },
        )
    }

    /**
     * The context is read once in composable scope because a CompositionLocal cannot be read
     * inside the non-composable onClick lambdas that later use it.
     */
    @Composable
    private fun FooterView() {
        val context = LocalContext.current
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A full-width 7.5dp colored band separates the footer from the list items above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(7.5.dp)
                    .background(
                        colorResource(
                            R.color.nearby_footer_separator,
                        ),
                    ),
            )
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 30.dp),
                text = stringResource(R.string.nearby_footer_title),
                style = headlineTextStyle(
                    colorResource(
                        R.color.nearby_title_text,
                    ),
                    FontWeight.W700,
                ),
            )
            Spacer(
                modifier = Modifier
                    .height(12.dp),
            )
            // Padding is applied before background, so the rounded background is inset 20dp on
            // both sides. Only horizontal padding is given, so the row keeps its full 91dp height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(91.dp)
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                    )
                    .background(
                        color = colorResource(
                            R.color.nearby_footer_background,
                        ),
                        shape = RoundedCornerShape(8.dp),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both tiles use weight 1f, so they split the row width left over after the 1dp
                // divider equally. Clickable comes before the vertical padding, so the 16dp
                // padding areas also respond to taps. The URL is built from apiRouterAccessor at
                // each tap, not at composition.
                Column(
                    Modifier
                        .weight(1.0f)
                        .clickable(
                            onClick = {
                                inAppBrowser.openWithReferer(
                                    context,
                                    PayUrlMapper.getFindNearLocationUrl(
                                        apiRouterAccessor,
                                    ),
                                )
                            },
                        )
                        .padding(
                            top = 16.dp,
                            bottom = 16.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This tile's icon is a raw resource loaded through Coil's ImageRequest and
                    // AsyncImage. The request is built with the current LocalContext during
                    // composition.
                    val imageRequest =
                        ImageRequest
                            .Builder(
                                LocalContext.current,
                            ).data(
                                R.raw.nearby_find_location_icon,
                            ).build()
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(
                                    30.dp,
                                ).align(
                                    Alignment.CenterHorizontally,
                                ),
                    )
                    Spacer(
                        modifier =
                            Modifier
                                .height(8.dp),
                    )
                    Box(
                        Modifier
                            .height(
                                20.dp,
                            ).align(
                                Alignment.CenterHorizontally,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text =
                                stringResource(
                                    R.string.nearby_footer_find_location,
                                ),
                            style =
                                bodyTextStyle(
                                    colorResource(
                                        R.color.nearby_footer_label,
                                    ),
                                    FontWeight.W500,
                                    TextAlign.Center,
                                ),
                        )
                    }
                }
                // A 1x12dp rounded bar is centered vertically in the 91dp row between the two
                // tiles.
                Box(
                    modifier =
                        Modifier
                            .size(
                                width = 1.dp,
                                height = 12.dp,
                            ).background(
                                color =
                                    colorResource(
                                        R.color.nearby_footer_divider,
                                    ),
                                shape =
                                    RoundedCornerShape(
                                        1.dp,
                                    ),
                            ).align(
                                Alignment.CenterVertically,
                            ),
                )
                // This tile mirrors the first one, with the same weight, click-before-padding
                // order and 16dp vertical padding. Its tap opens the order history URL built from
                // the same router.
                Column(
                    Modifier
                        .weight(
                            1f,
                        ).clickable(
                            onClick = {
                                inAppBrowser.openWithReferer(
                                    context,
                                    PayUrlMapper.getOrderHistoryUrl(
                                        apiRouterAccessor,
                                    ),
                                )
                            },
                        ).padding(
                            top = 16.dp,
                            bottom = 16.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This tile's icon is a plain drawable drawn with painterResource, not loaded
                    // through Coil.
                    Image(
                        modifier = Modifier.size(
                            30.dp,
                        ).align(
                            Alignment.CenterHorizontally,
                        ),
                        painter = painterResource(
                            R.drawable.ic_nearby_order_history,
                        ),
                        contentDescription = null,
                    )
                    Spacer(
                        modifier =
                            Modifier
                                .height(8.dp),
                    )
                    Box(
                        Modifier
                            .height(
                                20.dp,
                            ).align(
                                Alignment.CenterHorizontally,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text =
                                stringResource(
                                    R.string.nearby_footer_order_history,
                                ),
                            style =
                                bodyTextStyle(
                                    colorResource(
                                        R.color.nearby_footer_label,
                                    ),
                                    FontWeight.W500,
                                    TextAlign.Center,
                                ),
                        )
                    }
                }
            }
        }
    }
}
