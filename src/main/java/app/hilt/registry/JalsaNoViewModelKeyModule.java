package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModel_HiltModules.KeyModule"})
public class JalsaNoViewModelKeyModule {
}
