/*
 * Shows the nearby-coupon tab by branching on the sync state of the given UI data state. When
 * idle, it may show a location permission and terms prompt, then either an empty screen or the
 * grouped coupon list. Loading and retrying both show a skeleton. Errors show an error screen
 * whose retry asks the view model for location access. The view model supplies the nearby-enabled
 * flag and handles the location requests.
 */
package app.coupon.nearby

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.coupon.benefits.CouponBenefitsActions
import app.coupon.benefits.CouponBenefitsEmptyScreen
import app.coupon.benefits.CouponBenefitsErrorScreen
import app.coupon.benefits.CouponBenefitsSkeleton
import com.pririnor.payapp.common.app.location.LocationAccessStatus
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import com.pririnor.payapp.feature.coupon.ui.location.LocationPermissionAndTermsNotAgreedContent
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsTab

@Composable
fun NearbyCouponScreen(
    viewModel: CouponBenefitsViewModel,
    currentFragment: Fragment,
    locationServiceStatus: LocationAccessStatus,
    couponBenefitsListener: CouponBenefitsActions,
    nearbyCouponData: UiDataState<NearbyCouponGroupList>
) {
    // Binding the state to a value lets the Error branch read its throwable through a smart cast.
    when (val syncState = nearbyCouponData.currentSyncState) {
        SyncState.Idle -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The prompt appears only when location is not accessible and nearby is enabled;
                // if either check fails it is skipped, and the content below still renders.
                if (!locationServiceStatus.isAccessible && viewModel.isNearbyEnabled()) {
                    Box(modifier = Modifier.padding(horizontal = 18.dp), contentAlignment = Alignment.TopStart) {
                        // The prompt gets the host fragment's child fragment manager, and its
                        // permission request is passed to the view model.
                        LocationPermissionAndTermsNotAgreedContent(
                            fragmentManager = currentFragment.childFragmentManager,
                            locationServiceStatus = locationServiceStatus,
                            requestLocationPermission = { viewModel.requestLocation() }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // With no groups the empty screen is shown, even below the prompt; its action is
                // routed to the listener's close handler.
                if (nearbyCouponData.currentData.groups.isEmpty()) {
                    CouponBenefitsEmptyScreen(CouponBenefitsTab.COUPON) {
                        couponBenefitsListener.onCloseClick()
                    }
                } else {
                    // The same nearby-enabled flag is passed through as the list's isDomestic
                    // value.
                    NearbyCouponList(
                        couponGroups = nearbyCouponData.currentData,
                        isDomestic = viewModel.isNearbyEnabled(),
                        couponBenefitsListener = couponBenefitsListener
                    )
                }
            }
        }

        // InProgress and InRetrying render the same skeleton, so a retry looks the same as a first
        // load.
        SyncState.InProgress -> CouponBenefitsSkeleton()
        is SyncState.Error -> CouponBenefitsErrorScreen(syncState.throwable) {
            // Retry from the error screen calls requestLocationAccess with the fragment rather
            // than reading the data state again.
            viewModel.requestLocationAccess(currentFragment)
        }

        is SyncState.InRetrying -> CouponBenefitsSkeleton()
    }
}
