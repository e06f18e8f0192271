/*
 * Shows a small gray link button on the payment history screen; its label and target URL depend on
 * the filter the user has selected. Content reads the view model's filter state, so the button is
 * rebuilt whenever the filter changes. It builds the URL through PayUrlMapper with the injected
 * router accessor. A tap opens that URL in the in-app browser with a referer.
 */
package paymenthistory.actionbutton

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.apiroute.config.RuntimeScopeMarker
import app.ui.button.BoxButtonRes
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryFilterType
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import javax.inject.Inject

/**
 * 결제내역 화면 전용 버튼 제공 클래스.
 * - 선택된 결제 유형에 따라 버튼 문구와 이동할 URL이 정해진다.
 */
class PaymentHistoryDetailButtonFactory @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade
) {
    @Composable
    fun Content(viewModel: PaymentHistoryViewModel) {
        val context = LocalContext.current
        // Collection follows the screen's lifecycle, so filter changes made while the screen is in
        // the background are picked up when it becomes visible again.
        val query by viewModel.filterState.collectAsStateWithLifecycle()
        // The when covers every filter type without an else branch, so adding a new
        // PaymentHistoryFilterType value will not compile until it gets a case here.
        val (textRes, linkUrl) = when (query.filterType) {
            // ALL and MERCHANT return early from Content, so nothing is drawn for those filters,
            // not even empty space.
            PaymentHistoryFilterType.ALL,
            PaymentHistoryFilterType.MERCHANT -> return
            PaymentHistoryFilterType.SHOPPING -> {
                R.string.merchantLinkLabel to PayUrlMapper.buildStaticPageUrl(
                    apiRouterAccessor = appBaseApiRouterAccessor,
                    staticUrl = PayStaticUrl.NPAY_MERCHNAT_LIST_SHOPPING
                )
            }
            // QR_PAYMENT builds its URL from a relative path rather than a PayStaticUrl entry, but
            // it uses the same label as SHOPPING.
            PaymentHistoryFilterType.QR_PAYMENT -> {
                R.string.merchantLinkLabel to PayUrlMapper.buildPageUrl(
                    apiRouterAccessor = appBaseApiRouterAccessor,
                    staticUrl = "usage/offline"
                )
            }
            PaymentHistoryFilterType.BOOKING -> {
                R.string.bookingLinkLabel to PayUrlMapper.getMapBookingUrl(apiRouterAccessor = appBaseApiRouterAccessor)
            }
        }
        BoxButtonRes(
            text = textRes,
            modifier = Modifier.padding(horizontal = 12.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.BASIC_GRAY,
            fontWeight = FontWeight.W500,
        ) {
            // The context is read during composition, not inside the click handler, because
            // LocalContext can only be read from composable code.
            inAppBrowser.openWithReferer(context, linkUrl)
        }
    }
}
