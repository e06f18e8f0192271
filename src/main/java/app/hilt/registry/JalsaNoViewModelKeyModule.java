/*
 * Declares to Hilt that one view model's generated key module is installed in
 * ActivityRetainedComponent during component aggregation.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModel_HiltModules.KeyModule"})
public class JalsaNoViewModelKeyModule {
}
