/*
 * Registers, through Hilt's aggregated-deps metadata, one binding module to be installed into the
 * data layer component.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"com.pririnor.payapp.core.datalayer.di.DataLayerComponent"}, modules = {"com.pririnor.payapp.common.app.banner.gfd.di.GfdNetworkBinderModule"})
public class GfdNetworkBinderHiltModule {
}
