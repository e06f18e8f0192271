/*
 * Adds a telephony SIM subscription module to SingletonComponent, so Hilt provides its bindings at
 * application scope.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.components.SingletonComponent"}, modules = {"com.pririnor.payapp.feature.pay.core.telephony.di.SimSubscriptionModule"})
public class SimSubscriptionHiltModule {
}
