package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.components.SingletonComponent"}, modules = {"com.pririnor.payapp.thirdparty.nowbrief.NowBriefModule"})
public class NowBriefHiltModule {
}
