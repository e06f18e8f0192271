package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.pririnor.payapp.feature.realestate.ui.RealEstateViewModel_HiltModules.KeyModule"})
public class RealEstateViewModelKeyModule {
}
