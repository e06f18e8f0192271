package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"com.pririnor.payapp.core.datalayer.di.DataLayerComponent"}, modules = {"com.pririnor.payapp.common.app.banner.gfd.di.GfdNetworkBinderModule"})
public class GfdNetworkBinderHiltModule {
}
