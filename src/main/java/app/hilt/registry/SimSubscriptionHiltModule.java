package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.components.SingletonComponent"}, modules = {"com.pririnor.payapp.feature.pay.core.telephony.di.SimSubscriptionModule"})
public class SimSubscriptionHiltModule {
}
