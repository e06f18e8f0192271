package com.pririnor.payapp.feature.pay.ui.common.nearby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.location.LocationAccessStatus
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.app.location.support.LocationResult
import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.pay.ui.R
import app.payment.model.NPayNearbyMerchantRequest
import merchant.MerchantFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import java.io.IOException
import com.pririnor.payapp.common.app.location.support.LocationTermsAgreementState

/**
 * Both messages this can pick carry a button label, so the error screen always has a button wired
 * to onClick.
 */
@Composable
fun ErrorBottomNearbyMerchantListScreen(throwable: Throwable, onClick: () -> Unit) {
    // Only IOException counts as a network problem. Every other throwable falls back to the
    // temporary error.
    val errorMessage = when (throwable) {
        is IOException -> NearbyErrorMessage.NetworkUnavailableError
        else -> NearbyErrorMessage.TemporaryError
    }

    // The height is fixed to nearbyMerchantListHeight, the same dimension the reload view uses, so
    // swapping between them keeps the slot the same size.
    ErrorScreen(
        modifier = Modifier.height(dimensionResource(R.dimen.nearbyMerchantListHeight)),
        animationRes = errorMessage.rawResId,
        titleRes = errorMessage.titleResId,
        descriptionRes = errorMessage.descResId,
        buttonRes = errorMessage.buttonLabelResId,
        onRetryButtonClick = onClick,
    )
}

/**
 * Size comes entirely from the caller's modifier, and the animation is centered inside it.
 */
@Composable
fun LoadingNearByMerchantListView(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        payAppLoadingLottieAnimation()
    }
}

/**
 * Shows a reload message above the loading animation, inside the same fixed list height as the
 * error view.
 */
@Composable
fun ReloadBottomNearbyMerchantListScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.nearbyMerchantListHeight))
            .padding(start = Dp(16f), end = Dp(16f))
            .background(colorResource(R.color.highlight_theme030), RoundedCornerShape(Dp(12f))),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.reloadMessage),
            modifier = Modifier.height(Dp(24f)),
            style = payTextStyle18(
                colorResource(R.color.reloadTextColor),
                fontWeight = FontWeight.W700,
            ),
        )

        // Spacing of 8 between the message and the animation.
        Spacer(modifier = Modifier.height(Dp(8f)))

        payAppLoadingLottieAnimation()
    }
}

/**
 * 가까운 가맹점 위치 정보를 설정하고, 해당 위치에 따른 가맹점 리스트를 업데이트하는 함수.
 *
 * @param locationManager: 위치 정보를 관리하는 [LocationManager] 객체.
 * @param fragment: 위치 정보 요청을 처리하는 Fragment.
 * @param viewModel: 가맹점 리스트를 관리하는 NearbyMerchantListViewModel 객체.
 * @param limit: 가맹점 리스트에서 보여질 최대 개수 (기본값은 20).
 * @param skipApiCalling: 가맹점 리스트 요청 시 API 호출 여부 결정 flag (기본값은 false).
 */
fun observeNearbyMerchantLocation(
    locationManager: LocationManager,
    fragment: Fragment,
    viewModel: NearbyMerchantListViewModel,
    limit: Int = 20,
    skipApiCalling: Boolean = false,
) {
    // Both callbacks record the merchant filter before requesting the list.
    // renderNearbyMerchantState can later repeat the same request from that stored state.
    locationManager.requestLocationData(
        fragment = fragment,
        onSuccess = { locationAccessStatus ->
            onLocationGranted(
                viewModel = viewModel,
                limit = limit,
                skipApiCalling = skipApiCalling,
                locationAccessStatus = locationAccessStatus,
            )
        },
        onFailure = { locationAccessStatus ->
            onLocationDenied(
                viewModel = viewModel,
                limit = limit,
                skipApiCalling = skipApiCalling,
                locationAccessStatus = locationAccessStatus,
            )
        },
    )
}

/**
 * 위치 정보 접근 권한이 승인되었을 때 호출되는 함수.
 *
 * @param viewModel: 가맹점 목록을 관리하는 [NearbyMerchantListViewModel] 객체.
 * @param limit: 가맹점 리스트의 최대 개수 제한.
 * @param skipApiCalling: API 호출 생략 여부를 결정하는 flag.
 * @param locationAccessStatus: 위치 액세스 상태와 결과 정보를 가진 [LocationAccessStatus] 객체.
 */
private fun onLocationGranted(
    viewModel: NearbyMerchantListViewModel,
    limit: Int,
    skipApiCalling: Boolean,
    locationAccessStatus: LocationAccessStatus,
) {
    // [LocationAccessStatus.result]를 [LocationResult.Normal]로 캐스팅하여 위도와 경도 정보를 사용합니다.
    val location = locationAccessStatus.locationResult as LocationResult.Located

    // 가맹점 상태를 [MerchantFilter.LocationAvailable]로 업데이트하여 위치가 사용 가능한 상태로 설정합니다.
    viewModel.updateMerchantState(MerchantFilter.LocationAvailable(location))

    // 위치 동의 여부와 함께 위도, 경도, 제한 개수를 사용한 요청 객체를 생성하여 가맹점 리스트를 업데이트합니다.
    viewModel.updateNearbyMerchantList(
        isAgreed = locationAccessStatus.termsAgreement == LocationTermsAgreementState.AGREED,
        nearbyMerchantRequest = NPayNearbyMerchantRequest(
            latitude = location.lat,
            longitude = location.lng,
            limit = limit,
        ),
        skipApiCalling = skipApiCalling,
    )
}

/**
 * 위치 정보 접근 권한이 거부되었을 때 호출되는 함수.
 *
 * @param viewModel: 가맹점 목록을 관리하는 [NearbyMerchantListViewModel] 객체.
 * @param limit: 가맹점 리스트의 최대 개수 제한.
 * @param skipApiCalling: API 호출 생략 여부를 결정하는 flag.
 * @param locationAccessStatus: 위치 액세스 상태와 결과 정보를 가진 [LocationAccessStatus] 객체.
 */
private fun onLocationDenied(
    viewModel: NearbyMerchantListViewModel,
    limit: Int,
    skipApiCalling: Boolean,
    locationAccessStatus: LocationAccessStatus,
) {
    // [LocationAccessStatus.result]를 [MerchantFilter.LocationUnavailable]로 감싸 위치 정보가 사용 불가능한 상태로 업데이트합니다.
    viewModel.updateMerchantState(MerchantFilter.LocationUnavailable(locationAccessStatus.locationResult))

    // 위치 동의 여부와 기본 위도, 경도, 그리고 전달된 제한 개수로 요청 객체를 생성하여 가맹점 리스트를 업데이트합니다.
    viewModel.updateNearbyMerchantList(
        isAgreed = locationAccessStatus.termsAgreement == LocationTermsAgreementState.AGREED,
        nearbyMerchantRequest = NPayNearbyMerchantRequest.DEFAULT.copy(limit = limit),
        skipApiCalling = skipApiCalling,
    )
}

/**
 * 가까운 가맹점 리스트를 렌더링하기 위해 현재 위치 상태에 따라 처리를 수행하는 함수.
 * 위치 정보가 사용 가능한 경우와 사용 불가능한 경우 모두 처리하며,
 * 각 상태에 맞는 위치 데이터를 사용해 가맹점 리스트를 업데이트합니다.
 *
 * @param state: 매장 상태를 나타내는 [MerchantFilter] 객체로, 위치 가용 여부와 위치 정보 포함.
 * @param viewModel: 가맹점 목록을 관리하는 [NearbyMerchantListViewModel] 객체.
 * @param limit: 가맹점 리스트의 최대 개수 제한.
 */
fun renderNearbyMerchantState(
    state: MerchantFilter,
    viewModel: NearbyMerchantListViewModel,
    limit: Int,
) {
    // Unlike the location callbacks, this path derives isAgreed from the state type alone. It
    // never passes skipApiCalling, so the view model's default applies.
    when (state) {
        // 위치 정보를 사용할 수 있는 경우 현재 위치로 가맹점 목록을 요청.
        is MerchantFilter.LocationAvailable -> {
            viewModel.updateNearbyMerchantList(
                isAgreed = true,
                nearbyMerchantRequest = NPayNearbyMerchantRequest(state.location.lat, state.location.lng, limit),
            )
        }

        // 위치 정보를 사용할 수 없는 경우 기본 위치를 사용.
        is MerchantFilter.LocationUnavailable -> {
            // Uses the DEFAULT coordinates with only the limit overridden, the same request
            // onLocationDenied builds.
            viewModel.updateNearbyMerchantList(
                isAgreed = false,
                nearbyMerchantRequest = NPayNearbyMerchantRequest.DEFAULT.copy(limit = limit),
            )
        }

        // 아직 위치 상태를 확인하지 못한 상태로, 해당 시점에서는 매장 정보를 요청하지 않는다.
        is MerchantFilter.Idle -> Unit
    }
}
