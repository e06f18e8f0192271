/*
 * Declares to Hilt that the real estate view model's generated key module goes into
 * ActivityRetainedComponent.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.pririnor.payapp.feature.realestate.ui.RealEstateViewModel_HiltModules.KeyModule"})
public class RealEstateViewModelKeyModule {
}
