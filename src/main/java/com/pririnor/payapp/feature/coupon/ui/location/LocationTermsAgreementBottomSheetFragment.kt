/*
 * Shows the location terms agreement screen in Compose inside a bottom sheet. Its
 * CouponBenefitsViewModel is owned by the parent fragment, so what the screen changes is seen by
 * the fragment that opened the sheet.
 */
package com.pririnor.payapp.feature.coupon.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.di.providers.PayAppCountryMediator
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet that asks for the location terms agreement of the coupon benefits card; it shares
 * the benefits view model of the fragment that shows it.
 */
@AndroidEntryPoint
class LocationTermsAgreementBottomSheetFragment : HiltLocationTermsAgreementBottomSheetFragment() {

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    /**
     * Both the owner and the factory come from requireParentFragment, so the sheet must be shown
     * as a child fragment. requireParentFragment throws when there is no parent.
     */
    private val couponBenefitsViewModel: CouponBenefitsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = ParentViewModelFactoryProvider(this, lazy { requireParentFragment() }),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Close uses dismissAllowingStateLoss, so the sheet can still close after the
                // host's state has been saved.
                LocationTermsAgreementScreen(
                    couponBenefitsViewModel = couponBenefitsViewModel,
                    onClickClose = { dismissAllowingStateLoss() },
                    locationManager = locationManager,
                )
            }
        }
}
