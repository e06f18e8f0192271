/*
 * Hands Hilt's component aggregation the generated injector of a location-terms agreement bottom
 * sheet fragment, installed as a FragmentComponent entry point.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.coupon.ui.location.LocationTermsAgreementBottomSheetFragment_GeneratedInjector"})
public class LocationTermsAgreementEntryPoint {
}
