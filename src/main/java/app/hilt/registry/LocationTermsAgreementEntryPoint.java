package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.coupon.ui.location.LocationTermsAgreementBottomSheetFragment_GeneratedInjector"})
public class LocationTermsAgreementEntryPoint {
}
